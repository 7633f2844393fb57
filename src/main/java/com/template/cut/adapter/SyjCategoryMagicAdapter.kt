package com.template.cut.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.template.cut.base.SYJCategoryBean
import com.template.cut.ui.fragment.SyjCategoryChildFragment

class SyjCategoryMagicAdapter(private val fm: FragmentActivity, val list:ArrayList<SYJCategoryBean>): FragmentStateAdapter(fm) {

    /**
     * Returns null while there are no pages. An out-of-range position on a non-empty list still
     * throws. The pager's own page (tagged "f" and its item id) comes first, as after a restore
     * the pager does not build it again.
     */
    fun getFragment(position: Int): Fragment? {
        return if (fragmentList.size > 0) {
            fm.supportFragmentManager.findFragmentByTag("f${getItemId(position)}") ?: fragmentList[position]
        } else {
            null
        }
    }

    /**
     * One child fragment is created per category, and it receives only its index.
     */
    private val fragmentList =
        ArrayList<Fragment>().also {
            list.forEachIndexed { index, bean ->
                it.add(SyjCategoryChildFragment.newInstance(index))
            }
        }

    override fun createFragment(position: Int): Fragment =
        SyjCategoryChildFragment.newInstance(position).also { fragmentList[position] = it }

    override fun getItemCount(): Int = fragmentList.size
}
