/*
 * Supplies MagicIndicator with one title for each ClassState and a single line indicator. Each
 * title is a ScaleTransitionPagerTitleView wrapped in a BadgePagerTitleView. Tapping a title calls
 * clickItem with the tab's position and title. The count is read from list.size on each call.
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

class PeascodDubbingTabAdapter(private val list: ArrayList<ClassState>) : CommonNavigatorAdapter() {

    /**
     * While this is null, taps do nothing; the caller assigns it to react to a tab.
     */
    var clickItem: ((Int, String) -> Unit)? = null

    override fun getTitleView(context: Context?, position: Int): IPagerTitleView {
        // The badge wrapper holds the scaling title as its inner view.
        val titleView = BadgePagerTitleView(context)
        val view = ScaleTransitionPagerTitleView(context)
        view.text = list[position].title
        view.textSize = 18f
        view.normalColor = Color.parseColor("#FFB4BBCB")
        view.selectedColor = Color.parseColor("#FF2C2F3B")
        view.setOnClickListener {
            clickItem?.invoke(position, list[position].title)
        }
        titleView.innerPagerTitleView = view
        return titleView
    }

    override fun getIndicator(context: Context?): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 2
        // Sizes are given in dp and converted to pixels for the device; on a screen with density
        // 3.0, 22dp becomes 66px wide and 5dp becomes 15px tall.
        indicator.lineHeight = UIUtil.dip2px(context, 5.0).toFloat()
        indicator.lineWidth = UIUtil.dip2px(context, 22.0).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
        // The accelerating start and decelerating end (factor 2) shape how the line travels
        // between tabs.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(Color.parseColor("#FF5159"))
        return indicator
    }

    override fun getCount(): Int {
        return list.size
    }


    override fun getTitleWeight(context: Context?, index: Int): Float {
        // Every index gets the same weight, so no title is favoured over another.
        return 2f
    }
}
