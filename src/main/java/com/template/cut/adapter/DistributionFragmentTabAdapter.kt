/*
 * Supplies MagicIndicator's CommonNavigator with one tab title per string in the list, three
 * ranking labels by default, plus a rounded line indicator. Each title is a scaling text view
 * wrapped in a badge container. Taps are reported through the clickItem callback with the index
 * and label, and the adapter itself moves no pager.
 */
package com.template.cut.adapter

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.template.cut.helperservice.ScaleTransitionPagerTitleView

import net.lucode.hackware.magicindicator.buildins.UIUtil

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class DistributionFragmentTabAdapter(
    private val list: ArrayList<String> = arrayListOf("带货佣金排行", "邀请佣金排行", "邀请人排行")
) :
    CommonNavigatorAdapter() {

    /**
     * Read at click time, so it can be assigned even after the navigator has built its titles.
     * While it is null, taps on titles are ignored.
     */
    var clickItem :((position:Int,label:String)->Unit)?=null

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val badgePagerTitleView = BadgePagerTitleView(context)
        val badgeTextView = ScaleTransitionPagerTitleView(context)

        badgeTextView.run {
            // The index comes from the navigator and ranges over 0 until getCount, so it always
            // falls inside list.
            text = list[index]
            textSize = 16F
            normalColor = Color.parseColor("#FFB4BBCB")
            selectedColor = Color.parseColor("#FF657292")
            setOnClickListener {
                clickItem?.let { it1 -> it1(index,list[index]) }
            }
        }

        badgePagerTitleView.run {
            setInnerPagerTitleView(badgeTextView)
        }

        return badgePagerTitleView
    }

    override fun getIndicator(context: Context?): LinePagerIndicator {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY gives the line the fixed lineWidth of 22dp instead of the width of the
            // title.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = UIUtil.dip2px(context,5.0).toFloat()
            lineWidth = UIUtil.dip2px(context,22.0).toFloat()
            roundRadius = UIUtil.dip2px(context,3.0).toFloat()
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(2.0f)
            setColors(Color.parseColor("#FF5159"))
        }
    }

    override fun getCount(): Int {
       return list.size
    }

    /**
     * Every title gets the same weight, so any weighted layout splits the width evenly among them.
     */
    override fun getTitleWeight(context: Context?, index: Int): Float {
        return 2F
    }
}
