/*
 * Builds one friends-list page per entry of list for a ViewPager2, picking the factory call by the
 * entry's status value; all pages are made once in init and handed out by position.
 */
package com.template.cut.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.template.cut.ui.fragment.UserDetailFriendsFragment

class UserDetailBindMagicAdapter(fm: FragmentActivity, val list: ArrayList<Int>) : FragmentStateAdapter(fm) {

    private val fragmentList = arrayListOf<Fragment>()

    init {
        list.forEachIndexed { index, status ->
            if (status == 1 || status == 2) {
                fragmentList.add(UserDetailFriendsFragment.getInstance(status))
            } else {
                fragmentList.add(UserDetailFriendsFragment.getInstance(index + 1, status))
            }

        }
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
