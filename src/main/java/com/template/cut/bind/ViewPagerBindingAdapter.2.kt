package com.template.cut.bind

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

fun ViewPager.bindMagicIndicator(magicIndicator: MagicIndicator, scrollListener: ViewPagerScrollListener?=null) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        override fun onPageScrollStateChanged(state: Int) {
            magicIndicator?.onPageScrollStateChanged(state);
        }

        override fun onPageSelected(position: Int) {
            magicIndicator?.onPageSelected(position);
            scrollListener?.selected(position)
        }
    });
}


fun ViewPager2.bindMagicIndicator(magicIndicator: MagicIndicator, scrollListener: ViewPagerScrollListener?=null) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            magicIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        override fun onPageScrollStateChanged(state: Int) {
            magicIndicator?.onPageScrollStateChanged(state);
        }

        override fun onPageSelected(position: Int) {
            magicIndicator?.onPageSelected(position);
            scrollListener?.selected(position)
        }
    })
}
