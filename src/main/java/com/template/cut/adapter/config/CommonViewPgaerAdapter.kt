/*
 * Pages through views that are already children of the container instead of inflating them.
 */
package com.template.cut.adapter.config

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * The container must hold at least title.size children in page order, or getChildAt returns null.
 */
class CommonViewPgaerAdapter(val title: Array<String>) : PagerAdapter() {
    override fun getCount(): Int {
        return title.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The object returned for a page is the view itself.
        return view == obj
    }

    override fun getPageTitle(position: Int): CharSequence {
        return title[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return container.getChildAt(position)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Pages stay in the container so that positions keep matching child indices.
    }
}
