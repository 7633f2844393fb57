/*
 * Supplies the pages of a ViewPager2 for the source screen, one fragment type per page index. The
 * number of pages follows the size of list, capped at four, and each page is built fresh by
 * createFragment.
 */
package com.template.cut.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.template.cut.ui.fragment.SourceCopyTextFragment
import com.template.cut.ui.fragment.SourceMoreImageFragment
import com.template.cut.ui.fragment.SourceVideoDownloadFragment
import com.template.cut.ui.fragment.SoureOneImageFragment

class SourceBindMagicAdapter(fm: FragmentActivity, val list:ArrayList<String>): FragmentStateAdapter(fm) {

    /**
     * Only indices 0 to 3 add a fragment, so the page count is the smaller of list.size and 4. For
     * example, five titles give four pages, and an empty list gives none.
     */
    private val fragmentList =
        ArrayList<Fragment>().also {
            list.forEachIndexed { index, bean ->
                when (index) {
                    0 -> it.add(SoureOneImageFragment())
                    1 -> it.add(SourceMoreImageFragment())
                    2 -> it.add(SourceVideoDownloadFragment())
                    3 -> it.add(SourceCopyTextFragment())
                    else -> {}
                }
            }
        }

    /**
     * Returns a new instance each time, so every position maps to the same fragment type.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        // Positions 3 and above all fall to the else branch.
        0 -> SoureOneImageFragment()
        1 -> SourceMoreImageFragment()
        2 -> SourceVideoDownloadFragment()
        else -> SourceCopyTextFragment()
    }

    /**
     * The count comes from fragmentList, not from list.
     */
    override fun getItemCount(): Int = fragmentList.size
}
