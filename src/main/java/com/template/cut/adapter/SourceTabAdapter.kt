/*
 * Builds the tab strip for a MagicIndicator CommonNavigator. Each tab is a colour-changing title
 * wrapped in a badge view, tabs share equal weight, and a fixed-width line marks the selected tab.
 * Tapping a tab reports its index and title through clickItem.
 */
package com.template.cut.adapter

import android.content.Context
import android.graphics.Color
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

/**
 * Four titles are used by default. The tab count and each label come from this list, so it must
 * line up with the pages it drives.
 */
class SourceTabAdapter(private val list: ArrayList<String> = arrayListOf("高清单图","高清多图","视频下载","复制文案")) : CommonNavigatorAdapter() {
    override fun getCount() = list.size

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        // The badge view wraps the title so a badge can be added later without replacing the tab.
        val badgePagerTitleView = BadgePagerTitleView(context)
        val simplePagerTitleView = ColorTransitionPagerTitleView(context).apply {
            text = list[index]
            // The title changes between these two colours as the tab is selected or deselected.
            normalColor = Color.parseColor("#999999")
            selectedColor = Color.parseColor("#333333")
            textSize = UIUtil.dip2px(context, 5.0).toFloat()
            // The click only calls the callback, so switching pages is left to whoever sets
            // clickItem.
            setOnClickListener {
                clickItem?.invoke(index, list[index])
            }
        }
        badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
        return badgePagerTitleView
    }

    override fun getIndicator(context: Context?) = LinePagerIndicator(context).apply {
        // With MODE_EXACTLY the line takes the fixed lineWidth instead of the title's width.
        mode = LinePagerIndicator.MODE_EXACTLY
        lineHeight = UIUtil.dip2px(context, 5.0).toFloat()
        lineWidth = UIUtil.dip2px(context, 22.0).toFloat()
        roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
        setColors(Color.parseColor("#FF5159"))
    }

    override fun getTitleWeight(context: Context?, index: Int): Float {

        // Every tab returns the same weight, so where weights are applied the width is split
        // evenly.
        return 2.0f
    }

    /**
     * Left null, taps on tabs do nothing.
     */
    var clickItem:((position:Int, item: String)->Unit)?=null
}
