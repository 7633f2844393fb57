package com.template.cut.adapter.config

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * The caller's list is copied into mList, so later changes to the constructor list do not reach
 * the pager.
 */
class MainPagerAdapter(fragment: FragmentManager, val list: ArrayList<Fragment>) : FragmentStatePagerAdapter(fragment) {
    private val mList = arrayListOf<Fragment>()

    init {
        mList.clear()
        mList.addAll(list)
    }

    /**
     * Skipping the superclass call keeps every page's fragment that is still in mList attached
     * after it leaves the screen.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // pages still in the list are kept instead of being destroyed
        if (!mList.contains(obj)) {
            super.destroyItem(container, position, obj)
        }
    }

    /**
     * Index 0 also maps to POSITION_NONE, so on notifyDataSetChanged the first page is treated as
     * changed, like any fragment no longer in mList.
     */
    override fun getItemPosition(queryObject: Any): Int {
        val index: Int = mList.indexOf(queryObject as Fragment)
        return if (index > 0) index else PagerAdapter.POSITION_NONE
    }

    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): Fragment {
        return mList[position]
    }

    /**
     * Returns the live backing list; edits to it change the pager contents without notifying it.
     */
    fun getVPList(): ArrayList<Fragment> {
        return mList
    }

    fun setNewList(nList: ArrayList<Fragment>) {
        mList.clear()
        mList.addAll(nList)
        notifyDataSetChanged()//刷新
    }
}
