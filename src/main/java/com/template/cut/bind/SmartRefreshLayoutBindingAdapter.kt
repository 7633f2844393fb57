/*
 * Data-binding adapters that connect SmartRefreshLayout to layout attributes. One installs the
 * refresh and load-more listeners. The others end a refresh or a load-more when their bound
 * Boolean is true. Each finish adapter reacts only to true, so the bound side sets the flag to
 * true to stop the indicator, and false changes nothing.
 */
package com.template.cut.bind

import androidx.databinding.BindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SmartRefreshLayoutBindingAdapter {
    companion object {

        @JvmStatic
        @BindingAdapter(value = ["smartReFreshListener", "smartLoadMoreListener"], requireAll = false)
        fun setSMLZListener(
            smartRefreshLayout: SmartRefreshLayout,
            smartReFreshListener: OnRefreshListener?,
            smartLoadMoreListener: OnLoadMoreListener?
        ) {
            // Auto load-more is turned off on every call, even when both listeners are null.
            smartRefreshLayout.setEnableAutoLoadMore(false)
            // A null listener is skipped, which leaves any listener set earlier in place.
            smartReFreshListener?.apply { smartRefreshLayout.setOnRefreshListener(smartReFreshListener) }
            smartLoadMoreListener?.apply { smartRefreshLayout.setOnLoadMoreListener(smartLoadMoreListener) }
        }

        @JvmStatic
        @BindingAdapter("finishLoadMore")
        fun setSMLZfinishLoadMore(smartRefreshLayout: SmartRefreshLayout, finishLoadMore: Boolean) {
            if (finishLoadMore) {
                smartRefreshLayout.finishLoadMore()
            }
        }

        @JvmStatic
        @BindingAdapter("finishLoadMoreWithNoMoreData")
        fun setSMLZfinishLoadMoreWithNoMoreData(smartRefreshLayout: SmartRefreshLayout, finishLoadMoreWithNoMoreData: Boolean) {
            if (finishLoadMoreWithNoMoreData) {
                // Ends the load-more and also marks the layout as having no further data.
                smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        @JvmStatic
        @BindingAdapter("finishRefresh")
        fun setSMLZfinishRefresh(smartRefreshLayout: SmartRefreshLayout, finishRefresh: Boolean) {
            if (finishRefresh) {
                smartRefreshLayout.finishRefresh()
            }
        }

        @JvmStatic
        @BindingAdapter("noMoreData")
        fun setSMLZnoMoreData(smartRefreshLayout: SmartRefreshLayout, noMoreData: Boolean) {
            if (noMoreData) {
                smartRefreshLayout.setNoMoreData(false)
            }
        }

    }
}
