/*
 * Feeds a ViewPager2 with one DistrFragmentDataView per integer in the constructor list, in list
 * order. The fragments are built once in init, so later changes to list do not change the pages or
 * their count.
 */
package com.template.cut.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.template.cut.ui.fragment.DistrFragmentDataView

class DistrFragmentBindMagicAdapter(fm: Fragment,val list:ArrayList<Int>):FragmentStateAdapter(fm){
    private val fragmentList = ArrayList<Fragment>()

    init {
        list.forEach {
            fragmentList.add(DistrFragmentDataView.getInstance(it))
        }
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
