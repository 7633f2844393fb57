package com.template.cut.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.template.cut.app.Constants
import com.template.cut.base.ClassState
import com.template.cut.ui.fragment.HomeChildFragment
import com.template.cut.ui.fragment.ShortVideoFragment
import com.template.cut.ui.fragment.material.MaterialFragment

class HomeFragmentBindMagicAdapter(private val fm: Fragment, val list: ArrayList<ClassState>) : FragmentStateAdapter(fm) {
    private val fragmentList = ArrayList<Fragment>()

    /**
     * The category id picks the fragment type. Every entry yields exactly one fragment, so
     * positions match list indices.
     */
    init {
        list.forEach {
            when(it.id){
                // 商店和学院使用素材页
                Constants.CATEGORY_STORE,Constants.CATEGORY_COLLEGE -> fragmentList.add(MaterialFragment.newInstance(it.id))
                // 短剧
                Constants.CATEGORY_DUANJU -> fragmentList.add(ShortVideoFragment())
                else -> fragmentList.add(HomeChildFragment.newInstance(it.id, if (it.id == Constants.CATEGORY_KUAISHOU) 0 else 1))
            }
        }
    }

    /**
     * Returns null when there are no fragments. A position out of range still throws. The pager's
     * own page (tagged "f" and its item id) comes first, as after a restore it is not the one
     * built in init.
     */
    fun getFragment(position: Int): Fragment? {
        return if (fragmentList.size > 0) fm.childFragmentManager.findFragmentByTag("f${getItemId(position)}") ?: fragmentList[position] else null
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
