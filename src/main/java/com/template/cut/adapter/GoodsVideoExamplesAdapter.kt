/*
 * Binds GoodsVideoExamplesBean items to video_examples_recycler_item, adjusting the title for one
 * distribution channel before binding.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.GoodsVideoExamplesBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.VideoExamplesRecyclerItemBinding
import com.template.cut.reform.getChannel

class GoodsVideoExamplesAdapter(val context: Context) : SimpleDataBindingAdapter<GoodsVideoExamplesBean,VideoExamplesRecyclerItemBinding>(context,
    R.layout.video_examples_recycler_item,
    AdapterDifferReform.goodsVideoDataAdapter){
    override fun onBindItem(
        binding: VideoExamplesRecyclerItemBinding,
        item: GoodsVideoExamplesBean,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        // On the "kuaishou" channel the fixed text is removed from the title. The bean itself is
        // changed, so the edit stays in the list, and repeating it on a rebind does nothing
        // further.
        if (getChannel(context) == "kuaishou") {
            item.title = item.title.replace("抖音", "")
        }
        binding.videoExample = item
    }
}
