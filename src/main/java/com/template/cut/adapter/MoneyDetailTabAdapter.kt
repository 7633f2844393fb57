/*
 * Builds the MagicIndicator tabs for a money detail pager: one title per string in list, each
 * wrapped in a badge-capable view, plus a line indicator. Taps are only reported through
 * clickItem, so switching pages is up to whoever sets that callback.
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

class MoneyDetailTabAdapter @JvmOverloads constructor(
    private val list: ArrayList<String> = arrayListOf("总账户明细", "提现", "好友充值会员奖金")
) : CommonNavigatorAdapter() {

    var clickItem: ((position: Int, txt: String) -> Unit)? = null

    override fun getTitleView(context: Context?, position: Int): IPagerTitleView {
        val navigatorTitle = BadgePagerTitleView(context)
        val title = ColorTransitionPagerTitleView(context)
        title.text = list[position]
        title.normalColor = Color.parseColor("#999999")
        title.selectedColor = Color.parseColor("#333333")
        title.textSize = UIUtil.dip2px(context, 5.0).toFloat()
        // Reports the tapped index and its title, and does nothing while clickItem is null.
        title.setOnClickListener {
            clickItem?.invoke(position, list[position])
        }
        navigatorTitle.innerPagerTitleView = title
        return navigatorTitle
    }

    override fun getIndicator(context: Context?): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 2
        indicator.lineHeight = UIUtil.dip2px(context, 5.0).toFloat()
        // Sizes given in dp are converted to pixels with UIUtil.dip2px before being set.
        indicator.lineWidth = UIUtil.dip2px(context, 22.0).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 3.0).toFloat()
        indicator.setColors(Color.parseColor("#FF5159"))
        return indicator
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Every index returns the same weight, so no tab is given more room than another.
     */
    override fun getTitleWeight(context: Context?, index: Int): Float {
        return 2f
    }
}
