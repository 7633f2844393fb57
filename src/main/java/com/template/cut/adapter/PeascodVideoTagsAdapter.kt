/*
 * Shows tag strings, setting each one as the row's tagName, with diffing from
 * AdapterDifferReform.peascodVideoTagsAdapter.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.PeascodVideoTagsRecyclerItemBinding

//豆荚合成视频标签列表
class PeascodVideoTagsAdapter(context: Context) :
    SimpleDataBindingAdapter<String, PeascodVideoTagsRecyclerItemBinding>(
        context, R.layout.peascod_video_tags_recycler_item,
        AdapterDifferReform.peascodVideoTagsAdapter
    ) {
    /**
     * Items are plain strings, so the whole row depends on this one assignment.
     */
    override fun onBindItem(
        binding: PeascodVideoTagsRecyclerItemBinding, item: String,
        holder: RecyclerView.ViewHolder?, position: Int
    ) {
        binding.tagName = item
    }

}
