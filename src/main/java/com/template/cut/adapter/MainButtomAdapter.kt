/*
 * Builds a bottom tab bar for a magic-indicator navigator from a five-entry table of (unselected
 * icon, selected icon, label). The constructor flag or setListData chooses between two tables that
 * differ only in the middle entry. Each tab inflates an icon-and-text layout, and its icon and
 * text color swap when it is selected or deselected. Taps go to clickitem with the index, and no
 * indicator is drawn.
 */
package com.template.cut.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.template.cut.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MainButtomAdapter(z: Boolean = false) : CommonNavigatorAdapter() {
    /**
     * This is the active table that getTitleView and getCount read. It is refilled in place and
     * never replaced.
     */
    val list: ArrayList<Triple<Int, Int, String>> = ArrayList()
    val oldList: ArrayList<Triple<Int, Int, String>> = arrayListOf(
        Triple(R.drawable.icon_tab_home_def, R.drawable.icon_tab_home_sel, "首页"),
        Triple(R.drawable.icon_tab_tool_def, R.drawable.icon_tab_tool_sel, "工具"),
        Triple(R.drawable.ic_launcher_foreground, R.drawable.ic_launcher_foreground, ""),
        Triple(R.drawable.icon_tab_task_def, R.drawable.icon_tab_task_sel, "任务"),
        Triple(R.drawable.icon_tab_my_def, R.drawable.icon_tab_my_sel, "我的")
    )
    val newList: ArrayList<Triple<Int, Int, String>> = arrayListOf(
        Triple(R.drawable.icon_tab_home_def, R.drawable.icon_tab_home_sel, "首页"),
        Triple(R.drawable.icon_tab_tool_def, R.drawable.icon_tab_tool_sel, "工具"),
        Triple(R.drawable.icon_tab_course_def, R.drawable.icon_tab_course_sel, "新手课"),
        Triple(R.drawable.icon_tab_task_def, R.drawable.icon_tab_task_sel, "任务"),
        Triple(R.drawable.icon_tab_my_def, R.drawable.icon_tab_my_sel, "我的")
    )
    /**
     * Tap callback that receives the tab index; while it is null, taps are ignored.
     */
    var clickitem: ((Int) -> Unit)? = null

    init {
        list.clear()
        list.addAll(if (z) newList else oldList)
    }

    /**
     * notifyDataSetChanged makes the navigator build its title views again from the newly chosen
     * table.
     */
    fun setListData(z: Boolean) {
        list.clear()
        list.addAll(if (z) newList else oldList)
        this.notifyDataSetChanged()
    }

    override fun getTitleView(context: Context?, index: Int): CommonPagerTitleView {
        val commonPagerTitleView = CommonPagerTitleView(context)

        // load custom layout
        val customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null)
        val titleImg = customLayout.findViewById<ImageView>(R.id.title_img)
        val titleText = customLayout.findViewById<TextView>(R.id.title_text)
        // The tab starts with the unselected icon, and onSelected swaps it when this tab becomes
        // current.
        Glide.with(titleImg.context).load(list[index].first).into(titleImg)
        titleText.text = list[index].third
        commonPagerTitleView.setContentView(customLayout)
        commonPagerTitleView.setOnPagerTitleChangeListener(object : CommonPagerTitleView.OnPagerTitleChangeListener {
            // 未选中
            override fun onDeselected(index: Int, totalCount: Int) {
                // Glide replaces any earlier request on the same ImageView, so quick select and
                // deselect changes do not stack.
                Glide.with(titleImg.context).load(list[index].first).into(titleImg)
                titleText.setTextColor(Color.parseColor("#FFb8b8b8"))
            }

            // 选中
            override fun onSelected(index: Int, totalCount: Int) {
                Glide.with(titleImg.context).load(list[index].second).into(titleImg)
                titleText.setTextColor(Color.parseColor("#FFFF5159"))
            }

            // enterPercent-开始进入到完全进入的时动画百分比(0.0 - 1.0f)
            override fun onEnter(index: Int, totalCount: Int, enterPercent: kotlin.Float, leftToRight: Boolean) {}

            // leavePercent-开始离开到完全离开的时动画百分比(1.0 - 0.0f)
            override fun onLeave(index: Int, totalCount: Int, leavePercent: kotlin.Float, leftToRight: Boolean) {

            }
        })
        // The listener captures the outer index, so a tap reports this tab's position in the
        // table.
        commonPagerTitleView.setOnClickListener(View.OnClickListener {
            clickitem?.invoke(index)
        })
        return commonPagerTitleView
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Returning null means no indicator line is drawn, and selection shows only through icons and
     * colors.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }
}
