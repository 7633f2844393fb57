/*
 * Binds ShortVideoListBean items to short_video_list_recycler_item rows through
 * SimpleDataBindingAdapter, with AdapterDifferReform.duanJuListAdapter as the comparer.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.ShortVideoListBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ShortVideoListRecyclerItemBinding

/**
 * The context is also kept as a public property.
 */
class ShortVideoListAdapter(val context: Context) :
    SimpleDataBindingAdapter<ShortVideoListBean, ShortVideoListRecyclerItemBinding>(context, R.layout.short_video_list_recycler_item,
        AdapterDifferReform.duanJuListAdapter){
    override fun onBindItem(
        binding: ShortVideoListRecyclerItemBinding,
        item: ShortVideoListBean,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        // The row's content comes from the layout reading shortVideoList.
        binding.shortVideoList = item
    }

}
