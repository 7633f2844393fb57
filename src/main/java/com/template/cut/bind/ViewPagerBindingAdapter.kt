/*
 * Data-binding adapters for ViewPager and ViewPager2 that install the main pager's adapter and
 * switch the current page. Extension functions forward pager scroll and selection events to a
 * MagicIndicator. mainViewPagerConfig uses bindMagicIndicator to link the pager to the indicator
 * with id main_magic, found in the same view hierarchy. An optional ViewPagerScrollListener is
 * told about each selected page.
 */
package com.template.cut.bind

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.template.cut.R
import com.template.cut.adapter.config.MainPagerAdapter
import net.lucode.hackware.magicindicator.MagicIndicator

class ViewPagerBindingAdapter {
    companion object {
        @JvmStatic
        @BindingAdapter("mainVPagerAdapter")
        fun mainViewPagerConfig(viewPager: ViewPager, adapter: MainPagerAdapter?) {
            if (adapter == null) return
            // Only the first non-null adapter is installed. Later bindings leave the pager
            // unchanged, so the page-change listener is added once.
            if (viewPager.adapter == null) {
                viewPager.adapter = adapter
                // Keeps four pages on each side of the current page alive; for example, at page 0,
                // pages 1 to 4 stay created.
                viewPager.offscreenPageLimit = 4
                // The search starts from the root view, so the indicator can sit outside the
                // pager's parent, but main_magic must exist somewhere in that hierarchy.
                val magic = viewPager.rootView.findViewById<MagicIndicator>(R.id.main_magic)
                viewPager.bindMagicIndicator(magic)
            }
        }

        @JvmStatic
        @BindingAdapter("myCurrentItem")
        fun mainViewPagersetItemViewConfig(viewPager: ViewPager, item: Int){
            // The page is set only if an adapter is already attached. This binding therefore has
            // an effect only after mainVPagerAdapter has run.
            if(viewPager.adapter!=null){
                viewPager.currentItem = item
            }
        }

        @JvmStatic
        @BindingAdapter("currentItem2")
        fun viewpagerCurrentItem2(viewPager2: ViewPager2, item: Int) {
            viewPager2.currentItem = item
        }

        @JvmStatic
        @BindingAdapter(value = ["currentItemNoScroll"])
        fun viewpagerCurrentItemNoScroll(viewPager: ViewPager, item: Int) {
            // Passing false jumps to the page without the smooth-scroll animation.
            viewPager.setCurrentItem(item, false)
        }

        @JvmStatic
        @BindingAdapter(value = ["vpNoScroll"])
        fun viewpagerNoScroll(viewPager: ViewPager, noScroll: Boolean) {

        }
    }
}

/**
 * The listener is added and never removed, so each call stacks one more listener on the pager.
 */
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
            // The selection goes to the indicator first and then to the optional listener.
            magicIndicator?.onPageSelected(position);
            scrollListener?.selected(position)
        }
    });
}


/**
 * Does the same forwarding as the ViewPager version, through ViewPager2's page-change callback.
 */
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
