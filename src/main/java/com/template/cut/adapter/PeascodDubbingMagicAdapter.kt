package com.template.cut.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.template.cut.base.ClassState
import com.template.cut.ui.fragment.DubberListFragment

class PeascodDubbingMagicAdapter(private val fm: FragmentActivity, val list: ArrayList<ClassState>):FragmentStateAdapter(fm) {

    private val fragmentList=ArrayList<Fragment>()

    private val ids = list.map { it.id }


    /**
     * Fragments are built one per tab, in list order, and rebuilt when the pager recreates a page. Later changes to list are not
     * reflected here.
     */
    init {
        list.forEach {
            fragmentList.add(DubberListFragment.newInstance(it.id))
        }
    }

    // The pager's own page (tagged "f" and its item id) comes first, as after a restore the pager
    // does not build it again.
    fun getFragment(position: Int): Fragment? =
        if (fragmentList.size>0) fm.supportFragmentManager.findFragmentByTag("f${getItemId(position)}") ?: fragmentList[position] else null

    override fun createFragment(position: Int): Fragment {
        val fragment = DubberListFragment.newInstance(ids[position])
        fragmentList[position] = fragment
        return fragment
    }

    override fun getItemCount(): Int = fragmentList.size

}
