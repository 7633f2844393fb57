package com.template.cut.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.template.cut.base.ClassState
import com.template.cut.ui.fragment.TaskChildFragment

class MainTaskBindMagicAdapter(private val fm: Fragment, val list: ArrayList<ClassState>) : FragmentStateAdapter(fm) {
    private val fragmentList = ArrayList<Fragment>()
    /**
     * One TaskChildFragment per ClassState is built up front, keyed by state.id, in list order.
     */
    init {
        list.forEachIndexed { _, state ->
            fragmentList.add(TaskChildFragment.newInstance(state.id))
        }
    }

    fun getFragment(position: Int): Fragment? {
        // The size check only covers the empty case; any other position outside the range still
        // throws. The pager's own page (tagged "f" and its item id) comes first, as after a restore
        // it is not the one built in init.
        return if (fragmentList.size > 0) {
            fm.childFragmentManager.findFragmentByTag("f${getItemId(position)}") ?: fragmentList[position]
        } else null
    }

    override fun createFragment(position: Int): Fragment {
        // Hands back the prebuilt instance for each position instead of creating a fresh one.
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

}
