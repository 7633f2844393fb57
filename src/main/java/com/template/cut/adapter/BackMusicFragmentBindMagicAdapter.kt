/*
 * Feeds a ViewPager2 one SelectMusicFragment per music category, each built from the category id
 * at the same index in list.
 */
package com.template.cut.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.template.cut.base.ClassState
import com.template.cut.ui.fragment.SelectMusicFragment

import java.util.ArrayList

class BackMusicFragmentBindMagicAdapter(
    fm: FragmentActivity,
    val list: ArrayList<ClassState>
) :
    FragmentStateAdapter(fm) {
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    /**
     * Returns a new instance for the page, as the pager asks again for a page it removed.
     */
    override fun createFragment(position: Int): Fragment {
        return SelectMusicFragment.newInstance(list[position].id)
    }

    /**
     * The page count is the number of fragments built in init, so it follows the size of list at
     * construction only.
     */
    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * This block runs after fragmentList is initialized, because the property is declared above
     * it.
     */
    init {
        for (state in list) {
            fragmentList.add(SelectMusicFragment.newInstance(state.id))
        }
    }
}
