/*
 * Shows string items as short_video_pic_recycler_item rows, each string bound as the row's url,
 * compared through AdapterDifferReform.shortVideoPicAdapter.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ShortVideoPicRecyclerItemBinding

/**
 * The context parameter is nullable, but a null value throws NullPointerException at construction
 * because of the !! below.
 */
class ShortVideoPicAdapter(context: Context?) :
    SimpleDataBindingAdapter<String, ShortVideoPicRecyclerItemBinding>(
        context!!, R.layout.short_video_pic_recycler_item,
        AdapterDifferReform.shortVideoPicAdapter
    ) {
    override fun onBindItem(
        binding: ShortVideoPicRecyclerItemBinding,
        data: String,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        binding.url = data
    }
}
