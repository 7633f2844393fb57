/*
 * Builds the tab strip for a MagicIndicator CommonNavigator from a list of categories. Each entry
 * gets a scaling title wrapped in a badge container, and a rounded line indicator is drawn under
 * the selected tab. Taps are not wired to a pager here; they only reach clickItem, so any page
 * change has to happen in that callback.
 */
package com.template.cut.adapter

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.template.cut.base.ClassState
import com.template.cut.helperservice.ScaleTransitionPagerTitleView

import net.lucode.hackware.magicindicator.buildins.UIUtil

import java.util.ArrayList

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class BackMusicFragmentTabAdapter(private val list: ArrayList<ClassState>) : CommonNavigatorAdapter() {

    /**
     * Receives the tapped tab's index and title; when it is null, taps do nothing.
     */
    var clickItem: ((parentIndex: Int,title:String) -> Unit)? = null

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val badgePagerTitleView = BadgePagerTitleView(context)
        val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
        simplePagerTitleView.text = list[index].title
        simplePagerTitleView.textSize = 18f
        simplePagerTitleView.normalColor = Color.parseColor("#A4ABB3")
        simplePagerTitleView.selectedColor = Color.parseColor("#444349")
        simplePagerTitleView.setOnClickListener { clickItem?.invoke(index, list[index].title) }
        badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
        return badgePagerTitleView
    }

    override fun getIndicator(context: Context?): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        // In this mode the line is drawn at the fixed lineWidth set below, not at the width of the
        // tab or its text.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = UIUtil.dip2px(context, 5.0).toFloat()
        indicator.lineWidth = UIUtil.dip2px(context, 22.0).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
        // The start and end edges of the line follow different curves, so one edge leads the other
        // while the pager scrolls.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(Color.parseColor("#FF5159"))
        return indicator
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Every tab returns the same weight, so weighting never favours one tab over another.
     */
    override fun getTitleWeight(context: Context?, index: Int): Float {
        return 2f
    }
}
