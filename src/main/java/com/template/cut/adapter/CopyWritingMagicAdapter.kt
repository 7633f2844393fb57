/*
 * Supplies a MagicIndicator CommonNavigator with one tab title per string in list and one line
 * indicator for the selected tab. getCount sets how many titles getTitleView builds, with index
 * running from 0 up to the list size. A click on a title is passed to clickItem with that tab's
 * index and text.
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
 * When no list is passed, the navigator shows these two tabs.
 */
class CopyWritingMagicAdapter(private val list: ArrayList<String>  =
         arrayListOf("短视频链接", "本地音视频")) :
    CommonNavigatorAdapter() {

    /**
     * While this is null, tab clicks do nothing. It is read when a click happens, so it can be set
     * after the titles are built.
     */
    var  clickItem:((Int,String)-> Unit)?= null

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val titleView = BadgePagerTitleView(context);
        val simplePagerTitleView = ColorTransitionPagerTitleView(context)
        simplePagerTitleView.text = list[index]
        simplePagerTitleView.normalColor = Color.parseColor("#999999")
        simplePagerTitleView.selectedColor = Color.parseColor("#333333")
        // The text size uses the same UIUtil.dip2px conversion that the indicator uses for its dimensions.
        simplePagerTitleView.textSize = UIUtil.dip2px(context,5.0).toFloat()
        simplePagerTitleView.setOnClickListener {
            clickItem?.invoke(index,list[index])
        }
        titleView.innerPagerTitleView = simplePagerTitleView
        return titleView
    }

    override fun getIndicator(context: Context?): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY makes the line use lineWidth, 22dp here, instead of the title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = UIUtil.dip2px(context,5.0).toFloat()
        indicator.lineWidth = UIUtil.dip2px(context,22.0).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context,3.0).toFloat()
        indicator.setColors(Color.parseColor("#FF5159"))
        return indicator
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Every tab gets the same weight, so where the navigator shares width by weight, the tabs get
     * equal widths.
     */
    override fun getTitleWeight(context: Context?, index: Int): Float {
        return 2f
    }

}
