/*
 * Supplies a MagicIndicator CommonNavigator with one title view per SYJCategoryBean and a single
 * underline indicator. Each title is a ScaleTransitionPagerTitleView wrapped in a
 * BadgePagerTitleView, and it uses separate normal and selected colours. A tap only forwards the
 * tab's position and title to clickItem; nothing in this class moves the pager or changes the
 * selected tab. getCount and getTitleWeight give the navigator its number of tabs and how they
 * share the width.
 */
package com.template.cut.adapter

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.template.cut.base.SYJCategoryBean
import com.template.cut.helperservice.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class SyjCategoryTabAdapter(private val list : ArrayList<SYJCategoryBean>) : CommonNavigatorAdapter() {
    /**
     * Set by the caller to handle tab taps. It is read when a tap happens, so it can be assigned
     * after the titles are built; while it is null, taps do nothing.
     */
    var clickItem : ((position : Int, title : String) -> Unit) ?= null
    override fun getTitleView(context: Context?, position: Int): IPagerTitleView {
        // The badge wrapper is what the navigator receives; no badge is set on it here, so it only
        // hosts the inner title.
        val badgePagerTitleView = BadgePagerTitleView(context)

        val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)
        // list[position] throws if position is outside the list; the navigator asks only for
        // positions below getCount.
        scaleTransitionPagerTitleView.text = list[position].title
        scaleTransitionPagerTitleView.textSize = 18f
        scaleTransitionPagerTitleView.normalColor = Color.parseColor("#FFB4BBCB")
        scaleTransitionPagerTitleView.selectedColor = Color.parseColor("#FF2C2F3B")

        // Position and title are captured for this view when it is created, so a tap reports the
        // tab this view was built for.
        scaleTransitionPagerTitleView.setOnClickListener {
            clickItem?.invoke(position,list[position].title)
        }

        badgePagerTitleView.setInnerPagerTitleView(scaleTransitionPagerTitleView)

        return badgePagerTitleView

    }

    override fun getIndicator(context: Context?): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        // With MODE_EXACTLY the line is drawn at the fixed lineWidth and does not stretch to the
        // title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        // Sizes are given in dp and converted to pixels; on a screen with density 3.0, 5 dp
        // becomes 15 px and 22 dp becomes 66 px.
        indicator.lineHeight = UIUtil.dip2px(context, 5.toDouble()).toFloat()
        indicator.lineWidth = UIUtil.dip2px(context, 22.toDouble()).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 3.toDouble()).toFloat()
        // An accelerating start edge and a decelerating end edge make the line stretch and then
        // shrink as it slides between tabs.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2f)
        indicator.setColors(Color.parseColor("#FF5159"))

        return indicator

    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getTitleWeight(context: Context?, index: Int): Float {
        // Every index returns the same weight, so tabs share the width equally; only the ratios
        // between weights matter.
        return 2.0f
    }

}
