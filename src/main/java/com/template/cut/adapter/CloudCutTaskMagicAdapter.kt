package com.template.cut.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.template.cut.base.ClassState
import com.template.cut.ui.cloudcut.CloudCutTaskChildFragment

/**
 * Builds one child fragment per ClassState up front, so the page order follows the list order.
 */
class CloudCutTaskMagicAdapter(private val fm: Fragment, val list: ArrayList<ClassState>) :
    FragmentStateAdapter(fm) {
    private val fragmentList = ArrayList<Fragment>()

    init {
        for (state in list) {
            fragmentList.add(CloudCutTaskChildFragment.getInstance(state.id))
        }
    }

    /**
     * Returns null only when there are no pages; a position outside the range still throws. The
     * pager's own page (tagged "f" and its item id) comes first, as after a restore it is not the
     * one built in init.
     */
    fun getFragment(position: Int): Fragment? {
        if (fragmentList.size > 0) {
            return fm.childFragmentManager.findFragmentByTag("f${getItemId(position)}") ?: fragmentList[position]
        }
        return null
    }

    /**
     * Returns the prebuilt instance rather than a new fragment, so each page keeps the fragment
     * created in init.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position];
    }

    override fun getItemCount(): Int {
        return fragmentList.size;
    }


}
