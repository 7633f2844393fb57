/*
 * Supplies the tab titles and the selection indicator for a MagicIndicator common navigator. The
 * default list has two titles. Each title is a clip title wrapped in a badge view, and its click
 * is reported through clickItem. The indicator is a tall rounded line that sits behind the text.
 */
package com.template.cut.adapter

import android.content.Context
import android.graphics.Color
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class UserDetailTabAdapter(private val list: ArrayList<String> = arrayListOf("一级好友", "多级好友")) : CommonNavigatorAdapter() {

    /**
     * Set by the caller; if it is null, taps do nothing, and the adapter never changes the page on
     * its own.
     */
    public var clickItem: ((Int, String) -> Unit)? = null

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val badgePagerTitleView = BadgePagerTitleView(context)

        val clipTitleView = ClipPagerTitleView(context)
        clipTitleView.text = list[index]
        clipTitleView.setText(list[index])
        clipTitleView.setTextColor(Color.parseColor("#FF9E9EA5"))
        clipTitleView.setClipColor(Color.WHITE)
        // dip2px gives pixels, so the size is 13dp converted for the screen density.
        clipTitleView.textSize = UIUtil.dip2px(context, 13.0)
        clipTitleView.setOnClickListener {
            clickItem?.invoke(index, list[index])
        }

        badgePagerTitleView.innerPagerTitleView = clipTitleView
        return badgePagerTitleView
    }

    override fun getIndicator(context: Context?): LinePagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        val padding = UIUtil.dip2px(context, 1.0)
        // The line is 26dp tall minus 1dp at the top and bottom, and yOffset lifts it by that 1dp,
        // so it fills the tab like a pill. At density 2.0 this gives 52 − 2·2 = 48px.
        linePagerIndicator.lineHeight = (UIUtil.dip2px(context, 26.0) - padding * 2).toFloat()
        linePagerIndicator.roundRadius = UIUtil.dip2px(context, 8.0).toFloat()
        linePagerIndicator.yOffset = padding.toFloat()
        // Both colours are the same, so every tab shows the same red.
        linePagerIndicator.setColors(Color.parseColor("#FFFF5B4C"), Color.parseColor("#FFFF5B4C"))
        return linePagerIndicator
    }

    override fun getCount(): Int {
        return list.size
    }
}
