/*
 * Connects MagicIndicator tab strips to pagers through data-binding attributes. Each binding
 * builds a new CommonNavigator, gives it a tab adapter and installs it on the indicator.
 * childViewPager2AdapterFun also looks up a ViewPager2 in the indicator's view tree by a fixed id
 * and chooses its page adapter by the runtime type of the bound data object. It then links pager
 * and indicator through bindMagicIndicator. changeTitle acts only after one of these bindings has
 * installed a navigator; nothing is stored between calls.
 */
package com.template.cut.bind

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import com.template.cut.R
import com.template.cut.adapter.BackMusicFragmentBindMagicAdapter
import com.template.cut.adapter.CloudCutTaskMagicAdapter
import com.template.cut.adapter.DistrFragmentBindMagicAdapter
import com.template.cut.adapter.HomeFragmentBindMagicAdapter
import com.template.cut.adapter.MainTaskBindMagicAdapter
import com.template.cut.adapter.MoneyDetailBindMagicAdapter
import com.template.cut.adapter.PeascodDubbingMagicAdapter
import com.template.cut.adapter.SourceBindMagicAdapter
import com.template.cut.adapter.UserDetailBindMagicAdapter
import com.template.cut.adapter.WhiteCutBindMagicAdapter
import com.template.cut.adapter.config.CommonViewPgaerAdapter
import com.template.cut.ui.activity.BackMusicFragmentData
import com.template.cut.ui.activity.MoneyTapAdapter
import com.template.cut.ui.activity.PeascodDubbingFragmentData
import com.template.cut.ui.activity.SourceFragmentData
import com.template.cut.ui.activity.UserDetailData
import com.template.cut.ui.activity.WhiteCutData
import com.template.cut.ui.cloudcut.CloudCutTaskFragmentData
import com.template.cut.ui.fragment.DistributionFragmentData
import com.template.cut.ui.fragment.HomeFragmentData
import com.template.cut.ui.fragment.MainTaskData

import kotlin.jvm.JvmStatic

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/**
 * 两种方式  1. 都用 navigator.adapter == null ,如果 viewpager  直接设置空的话不走navigator.adapter == null
 * 2. 第一次赋值不为 null 就不在赋值，
 */
class MagicIndicatorBindAdapter {

    companion object {
        /**
         * 绑定指示器适配器，center 决定是否自动调整宽度
         */
        @BindingAdapter(value = ["bindViewAdapter", "center"], requireAll = false)
        @JvmStatic
        fun bind(magicIndicator: MagicIndicator, adapter: CommonNavigatorAdapter, center: Boolean) {
            // Each call builds a new navigator; because requireAll is false, a missing center
            // attribute arrives as false.
            val commonNavigator = CommonNavigator(magicIndicator.getContext());
            commonNavigator.setAdjustMode(center)
            // Scroll pivot as a fraction of the strip width, used when the navigator scrolls
            // toward the selected tab.
            commonNavigator.setScrollPivotX(0.65f);
            if (commonNavigator.adapter == null) {
                commonNavigator.setAdapter(adapter)
                magicIndicator.setNavigator(commonNavigator)

            }
        }


        /**
         * 选中指定位置的标题
         */
        @BindingAdapter("changeT")
        @JvmStatic
        fun changeTitle(magicIndicator: MagicIndicator, position: Int?) {
            // Null or negative positions are dropped, and so is any call made before a navigator
            // has been installed.
            if (position == null || position < 0 || magicIndicator.navigator == null) {
                return
            }
            magicIndicator.navigator.onPageSelected(position)
            // After the selection is recorded, the navigator rebuilds its tabs.
            magicIndicator.navigator.notifyDataSetChanged()
        }

        /**
         * 走这个必须要有viewpager2 不然就是空指针异常
         */
        @BindingAdapter(
            value = ["childViewPager2Adapter", "viewPager2ChangeListener"],
            requireAll = false
        )
        /**
         * B is unconstrained; the branch is picked at runtime by the concrete class of the bound
         * object, and listener may be null.
         */
        @JvmStatic
        fun <B> childViewPager2AdapterFun(
            magicIndicator: MagicIndicator, lastOneFragmentData: B?, listener: ViewPagerScrollListener?
        ) {
            // Null data returns before any navigator is installed, so the indicator keeps what it
            // had.
            if (lastOneFragmentData == null) {
                return;
            }
            // Set by the matching branch and linked to the indicator after the when.
            var pager2: ViewPager2? = null
            val commonNavigator = CommonNavigator(magicIndicator.getContext());
            if (commonNavigator.adapter == null) {
                // The navigator is attached before each branch gives it a tab adapter.
                magicIndicator.navigator = commonNavigator
                // Each branch looks up a ViewPager2 by id under rootView, so the pager must be
                // somewhere in the same window hierarchy, not only among the indicator's siblings.
                when (lastOneFragmentData) {


                    is SourceFragmentData -> {
                        // These pages are hosted by an activity, and the tabs share the full
                        // width.
                        pager2 = magicIndicator.rootView.findViewById<ViewPager2>(R.id.magic_viewpager2)
                        commonNavigator.setAdjustMode(true)
                        commonNavigator.adapter = lastOneFragmentData.adapter
                        pager2.adapter =
                            SourceBindMagicAdapter(
                                lastOneFragmentData.activity, lastOneFragmentData.list
                            )
                    }
                    is UserDetailData -> {
                        pager2 = magicIndicator.rootView.findViewById<ViewPager2>(R.id.magic_viewpager2)
                        commonNavigator.setAdjustMode(true)
                        commonNavigator.adapter = lastOneFragmentData.adapter
                        pager2.adapter = UserDetailBindMagicAdapter(
                            lastOneFragmentData.activity, lastOneFragmentData.list
                        )
                    }
                    is MoneyTapAdapter -> {
                        pager2 = magicIndicator.rootView.findViewById<ViewPager2>(R.id.magic_viewpager2)
                        commonNavigator.adapter = lastOneFragmentData.adapter
                        pager2.adapter =
                            MoneyDetailBindMagicAdapter(
                                lastOneFragmentData.activity, lastOneFragmentData.list
                            )
                    }

                    /**
                     * 这里有点不一样的机制，这里布局绑定什么id 呢 就是findview 什么就行 这里就是什么
                     */
                    is HomeFragmentData -> {
                        pager2 = magicIndicator.rootView.findViewById<ViewPager2>(R.id.magic_viewpager2)
                        commonNavigator.adapter = lastOneFragmentData.adapter
                        pager2.adapter =
                            HomeFragmentBindMagicAdapter(
                                lastOneFragmentData.fragment, lastOneFragmentData.list
                            )
                        // Keeps every page alive, e.g. 4 tabs gives a limit of 4; an empty list
                        // gives 0, which ViewPager2 rejects with IllegalArgumentException.
                        pager2.offscreenPageLimit = lastOneFragmentData.list.size
                    }

                    /**
                     * 这里有点不一样的机制，这里布局绑定什么id 呢 就是findview 什么就行 这里就是什么
                     */
                    // 主页面任务
                    is MainTaskData -> {
                        // This layout must use the vp_task id, not magic_viewpager2.
                        pager2 = magicIndicator.rootView.findViewById<ViewPager2>(R.id.vp_task)
                        commonNavigator.adapter = lastOneFragmentData.adapter
                        pager2.adapter = MainTaskBindMagicAdapter(
                            fm = lastOneFragmentData.fragment, list = lastOneFragmentData.list
                        )
                        pager2.offscreenPageLimit = lastOneFragmentData.list.size
                    }


                    is DistributionFragmentData -> {
                        // Uses its own pager id; run exposes the data's adapter, fragment and list
                        // as receiver members.
                        pager2 = magicIndicator.rootView.findViewById<ViewPager2>(R.id.magic_viewpager_distr2)
                        commonNavigator.setAdjustMode(true)
                        lastOneFragmentData.run {
                            commonNavigator.adapter = adapter
                            pager2.adapter = DistrFragmentBindMagicAdapter(
                                fragment, list
                            )
                        }
                    }

                    is BackMusicFragmentData -> {
                        // Activity-hosted pages with no offscreen limit, so ViewPager2 keeps its
                        // default.
                        pager2 = magicIndicator.rootView.findViewById<ViewPager2>(R.id.magic_viewpager2)
                        lastOneFragmentData.run {
                            commonNavigator.adapter = adapter
                            pager2.adapter = BackMusicFragmentBindMagicAdapter(
                                activity, list
                            )
                        }
                    }

                    is WhiteCutData -> {
                        pager2 = magicIndicator.rootView.findViewById<ViewPager2>(R.id.vp_white_cut)
                        lastOneFragmentData.run {
                            commonNavigator.adapter = adapter
                            pager2.adapter = WhiteCutBindMagicAdapter(
                                fm = fragment, list = list
                            )
                            pager2.offscreenPageLimit = list.size
                        }
                    }

                    is PeascodDubbingFragmentData -> {
                        pager2 = magicIndicator.rootView.findViewById<ViewPager2>(R.id.vp_peascod_dubbing)
                        lastOneFragmentData.run {
                            commonNavigator.adapter = adapter
                            pager2.adapter = PeascodDubbingMagicAdapter(
                                fm = fragment, list = list
                            )
                            pager2.offscreenPageLimit = list.size
                        }
                    }

                    is CloudCutTaskFragmentData -> {
                        pager2 = magicIndicator.rootView.findViewById<ViewPager2>(R.id.vp_cloud_cut)
                        lastOneFragmentData.run {
                            commonNavigator.adapter = adapter
                            pager2.adapter = CloudCutTaskMagicAdapter(
                                fm = fragment, list = list
                            )
                            pager2.offscreenPageLimit = list.size
                        }
                    }

                    else -> {
                        // Reached after the navigator is attached but before it has an adapter, so
                        // the indicator is left with an empty navigator.
                        throw  IllegalArgumentException("新创建的显示实体类需要在此手动添加")
                    }
                }


            }

            // Runs only when a branch assigned pager2, passing on the optional listener.
            pager2?.apply {
                bindMagicIndicator(magicIndicator, listener)
            }

        }

        /**
         * 首页 两个 Fragment 绑定
         */
        @BindingAdapter("initMagicAndPageToFixed")
        @JvmStatic
        fun setMagicViewpagerToFixedView(magicIndicator: MagicIndicator, magicAdapter: CommonNavigatorAdapter) {

            // Two fixed tabs on a classic ViewPager; the navigator is rebuilt on every call.
            val commonNavigator = CommonNavigator(magicIndicator.getContext())
            if (commonNavigator.adapter != null) {
                return
            }
            commonNavigator.setAdapter(magicAdapter)
            // Adjust mode makes the two tabs share the strip width.
            commonNavigator.setAdjustMode(true);
            magicIndicator.setNavigator(commonNavigator)
            // findViewById returns null when the layout has no viewpager_fixed view; the safe call
            // then skips pager setup, but the navigator stays installed.
            val pager =
                magicIndicator.rootView.findViewById<ViewPager>(R.id.viewpager_fixed)
            pager?.apply {
                // The pager adapter gets these two titles.
                pager.adapter =
                    CommonViewPgaerAdapter(
                        arrayOf(
                            "短视频链接", "本地音视频"
                        )
                    )
                // Linked without a scroll listener.
                bindMagicIndicator(magicIndicator)
            }
        }
    }

}
