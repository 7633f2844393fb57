package com.template.cut.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.template.cut.base.ClassState
import com.template.cut.ui.fragment.HomeChildFragment

/**
 * One HomeChildFragment per ClassState id, always created with 0 as the second argument.
 */
class WhiteCutBindMagicAdapter(private val fm: FragmentActivity, val list: ArrayList<ClassState>) : FragmentStateAdapter(fm) {

    private val fragmentList = ArrayList<Fragment>()

    init {
        list.forEach {
            fragmentList.add(HomeChildFragment.newInstance(it.id, 0))
        }
    }

    /**
     * Returns null only when there are no pages; an out-of-range position on a non-empty list
     * still throws. The pager's own page (tagged "f" and its item id) comes first, as after a
     * restore it is not the one built in init.
     */
    fun getFragment(position: Int): Fragment? {
        if (fragmentList.size > 0) {
            return fm.supportFragmentManager.findFragmentByTag("f${getItemId(position)}") ?: fragmentList[position]
        } else {
            return null
        }
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
