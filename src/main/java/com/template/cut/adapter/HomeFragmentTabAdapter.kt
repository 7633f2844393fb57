/*
 * Supplies tabs to a magic-indicator navigator from a list of ClassState. Each tab is a scaling
 * title wrapped in a badge view, two exact titles get a small left icon, and a rounded line
 * indicator marks the selection. Taps are reported through clickItem with the tab's index and
 * title. getCount reads the list's current size, so the list contents decide how many tabs exist.
 */
package com.template.cut.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.template.cut.R
import com.template.cut.base.ClassState
import com.template.cut.helperservice.ScaleTransitionPagerTitleView

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class HomeFragmentTabAdapter(private val list: ArrayList<ClassState>) : CommonNavigatorAdapter() {
    /**
     * Optional tap callback that receives the index and title; while it is null, taps do nothing.
     */
    var clickItem: ((Int, String) -> Unit)? = null
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val badgePagerTitleView = BadgePagerTitleView(context)
        val pagerTitleView = ScaleTransitionPagerTitleView(context)
        pagerTitleView.text = list[index].title
        // Titles are compared exactly, so any change in wording loses the icon. The 2dp padding
        // separates the icon from the text.
        if (list[index].title == "抖音专区") {
            pagerTitleView.compoundDrawablePadding = CommonUtil.dip2px(context, 2F);
            pagerTitleView.setDrawableIcon(R.drawable.icon_dy_label, 0);
        } else if (list[index].title == "快手专区") {
            pagerTitleView.compoundDrawablePadding = CommonUtil.dip2px(context, 2F)
            pagerTitleView.setDrawableIcon(R.drawable.icon_ks_label, 0);
        }else{
            // -1 matches no side in setDrawableIcon, so all four compound drawables are cleared.
            pagerTitleView.setDrawableIcon(R.drawable.icon_ks_label, -1)
        }
        pagerTitleView.textSize = 18F
        pagerTitleView.normalColor = Color.parseColor("#A4ABB3")
        pagerTitleView.selectedColor = Color.parseColor("#444349")
        // The listener captures index and reads list[index] when tapped, so it reports the list
        // entry at that moment.
        pagerTitleView.setOnClickListener {
            clickItem?.invoke(index, list[index].title)
        }
        badgePagerTitleView.setInnerPagerTitleView(pagerTitleView)
        return badgePagerTitleView
    }

    // index 表示在哪个方向显示
    @SuppressLint("UseCompatLoadingForDrawables")
    fun TextView.setDrawableIcon(resId: Int, index: Int) {
        val drawable = resources.getDrawable(resId, null)
        // setCompoundDrawables uses the bounds already on the drawable, so they are set here to
        // its minimum size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        setCompoundDrawables(
            if (index == 0) drawable else null,
            if (index == 1) drawable else null,
            if (index == 2) drawable else null,
            if (index == 3) drawable else null
        )
    }


    override fun getIndicator(context: Context?): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY draws the line at the fixed lineWidth of 22dp instead of the tab's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = UIUtil.dip2px(context, 5.0).toFloat()
        indicator.lineWidth = UIUtil.dip2px(context, 22.0).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
        // The start and end points move with different curves, so the line stretches and then
        // catches up as the pages scroll.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(Color.parseColor("#FF5159"))
        return indicator
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Every tab returns the same weight, so each gets an equal share of any width split by weight.
     */
    override fun getTitleWeight(context: Context?, index: Int): Float {
        return 2f
    }
}
