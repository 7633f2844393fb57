/*
 * Data-binding adapters that let layout XML drive a RecyclerView: attach an adapter, push a list
 * into it, force a full refresh, scroll when items are inserted and turn off item animation.
 * submitList and autoScroll act only when an adapter is already attached, for example one set
 * through baseAdapter, and otherwise do nothing.
 */
package com.template.cut.bind

import android.util.Log
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewbindingAdapter {
    companion object {

        @JvmStatic
        @BindingAdapter(value = ["submitList"], requireAll = false)
        fun <T, VH: RecyclerView.ViewHolder> submitList(recyclerView: RecyclerView, list: List<T>?) {
            Log.e("recyclerview", "submitList: "+(recyclerView.adapter!=null&&list != null))
            if (recyclerView.adapter != null&&list != null) {
                (recyclerView.adapter as ListAdapter<T, VH>).submitList(list)

            }
        }

        @JvmStatic
        @BindingAdapter(value = ["baseAdapter"], requireAll = false)
        fun setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
            recyclerView.adapter=adapter
        }

        @JvmStatic
        @BindingAdapter(value = ["notifyCurrentListChanged"], requireAll = false)
        fun notifyCurrentListChanged(recyclerView: RecyclerView, notifyCurrentListChanged: Boolean) {
            if (notifyCurrentListChanged) {
                // Only true triggers a full rebind of every item; false does nothing, and a
                // missing adapter is skipped.
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["autoScrollToTopWhenInsert", "autoScrollToBottomWhenInsert"], requireAll = false)
        fun autoScroll(recyclerView: RecyclerView, autoScrollToTopWhenInsert: Boolean, autoScrollToBottomWhenInsert: Boolean) {
            // The observer is registered only if an adapter exists at bind time, and it keeps the
            // two flags as they were then. Top wins when both are true.
            if (recyclerView.adapter != null) {
                recyclerView.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        if (autoScrollToTopWhenInsert) {
                            recyclerView.scrollToPosition(0)
                        } else if (autoScrollToBottomWhenInsert) {
                            // last valid position is itemCount - 1
                            recyclerView.scrollToPosition(recyclerView.adapter!!.itemCount - 1)
                        }
                    }
                })
            }
        }

        @JvmStatic
        @BindingAdapter("itemAnim")
        fun closeItemAnim(recyclerView: RecyclerView, itemAnim: Boolean) {
            if (!itemAnim) {
                // A null animator stops insert, remove and change animations. True leaves the
                // current animator as it is, so it does not restore one removed earlier.
                recyclerView.itemAnimator = null
            }
        }
    }
}
