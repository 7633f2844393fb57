/*
 * Builds TabLayout tabs from a bound list, giving each tab a custom view inflated from
 * tab_custom_txt whose TextView shows the item's title. The type of the first element chooses the
 * branch, and every element is then cast to that type. The first tab's text is marked selected and
 * given a fixed color. Other tabs keep the layout's defaults.
 */
package com.template.cut.bind

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.tabs.TabLayout
import com.template.cut.R
import com.template.cut.base.ClassState
import com.template.cut.base.SYJCategoryChildBean

class TabLayoutBindingAdapter {
    companion object {

        @JvmStatic
        @BindingAdapter("tabItemList")
        fun <T> setTabItemList(tl: TabLayout, list: List<T>) {
            // Existing tabs are cleared first, so each rebind shows a single copy of every tab.
            tl.removeAllTabs()
            // Because removal runs first, an empty list leaves the layout with no tabs.
            if (list.isEmpty()) return
            val first = list[0]
            // When the first element is neither ClassState nor SYJCategoryChildBean, no tabs are
            // added.
            when (first) {
                is ClassState -> {
                    list.forEachIndexed { i, state ->
                        val divider = View.inflate(tl.context, R.layout.tab_custom_txt, null)
                        val text = divider.findViewById<TextView>(R.id.tv_tab)
                        // A mixed list, for example a ClassState first and another type later,
                        // throws ClassCastException here, and tabs added before that point remain.
                        state as ClassState
                        text.text = state.title
                        if (i == 0) {
                            // 设置第一个Tab被选中
                            text.isSelected=true
                            text.setTextColor(Color.parseColor("#FFF41745"))
                        }
                        // Tabs are appended in list order, so the tab index equals the list index.
                        tl.addTab(
                            tl.newTab().setCustomView(
                                divider
                            )
                        )
                    }
                }
                is SYJCategoryChildBean -> {
                    // Same steps as the ClassState branch, with the title read from
                    // SYJCategoryChildBean.
                    list.forEachIndexed { i, state ->
                        val divider = View.inflate(tl.context, R.layout.tab_custom_txt, null)
                        val text = divider.findViewById<TextView>(R.id.tv_tab)
                        state as SYJCategoryChildBean
                        text.text = state.title
                        if (i == 0) {
                            // 设置第一个Tab被选中
                            text.isSelected=true
                            text.setTextColor(Color.parseColor("#FFF41745"))
                        }
                        tl.addTab(
                            tl.newTab().setCustomView(
                                divider
                            )
                        )
                    }
                }
            }

        }
    }
}
