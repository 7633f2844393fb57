/*
 * Supplies ViewPager2 with one MoneyDetailFragment page per Int in list. The page count is fixed
 * at the size list had when the adapter was built, because fragmentList is filled only in init.
 * The fragments stored there are not the ones createFragment returns.
 */
package com.template.cut.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.template.cut.ui.fragment.MoneyDetailFragment

class MoneyDetailBindMagicAdapter(fm: FragmentActivity,val list: ArrayList<Int>) : FragmentStateAdapter(fm) {

    private val fragmentList: ArrayList<Fragment> = ArrayList()

    init {
        list.forEach {
            fragmentList.add(MoneyDetailFragment.getInstance(it))
        }
    }

    /**
     * Returns a new instance for the page, so position must be below list.size.
     */
    override fun createFragment(position: Int): Fragment {
        return MoneyDetailFragment.getInstance(list[position])
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
