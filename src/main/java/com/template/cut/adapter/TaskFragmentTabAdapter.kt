/*
 * Feeds a MagicIndicator CommonNavigator with a tab per ClassState, each tab being a scaling title
 * inside a badge wrapper, plus one fixed-width underline. Taps are reported through clickItem with
 * the tab's position and title. The pager is not switched here, so the caller decides what a tap
 * does. All tabs are given equal width.
 */
package com.template.cut.adapter

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.template.cut.base.ClassState
import com.template.cut.helperservice.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class TaskFragmentTabAdapter(private val list : ArrayList<ClassState>) : CommonNavigatorAdapter() {
    /**
     * Read when a tap happens; while it is null, taps are ignored.
     */
    var clickItem : ((position : Int, title : String) -> Unit) ?= null
    override fun getTitleView(context: Context?, position: Int): IPagerTitleView {
        val badgePagerTitleView = BadgePagerTitleView(context)

        val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
        // Indexing throws for a position outside the list, but the navigator asks only for
        // positions below getCount.
        scaleTransitionPagerTitleView.text = list[position].title
        scaleTransitionPagerTitleView.textSize = 18f
        scaleTransitionPagerTitleView.normalColor = Color.parseColor("#A4ABB3")
        scaleTransitionPagerTitleView.selectedColor = Color.parseColor("#444349")

        // Each title view captures its own position, so the callback always names the tab that was
        // tapped.
        scaleTransitionPagerTitleView.setOnClickListener {
            clickItem?.invoke(position,list[position].title)
        }

        // The navigator gets the badge wrapper, which shows the inner title; no badge content is
        // added here.
        badgePagerTitleView.setInnerPagerTitleView(scaleTransitionPagerTitleView)

        return badgePagerTitleView
    }

    override fun getIndicator(context: Context?): LinePagerIndicator {

        val indicator = LinePagerIndicator(context)
        // The line keeps the fixed lineWidth instead of following each title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        // For example, at density 2.0 the line is 10 px high and 44 px wide, with a 6 px corner
        // radius.
        indicator.lineHeight = UIUtil.dip2px(context, 5.toDouble()).toFloat()
        indicator.lineWidth = UIUtil.dip2px(context, 22.toDouble()).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 3.toDouble()).toFloat()
        // The two edges use different interpolators, so the line lengthens mid-move and settles
        // back to 22 dp.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2f)
        indicator.setColors(Color.parseColor("#FF5159"))

        return indicator


    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getTitleWeight(context: Context?, index: Int): Float {
        // The same weight for every index gives each tab an equal share of the width.
        return 2.0f
    }

}
