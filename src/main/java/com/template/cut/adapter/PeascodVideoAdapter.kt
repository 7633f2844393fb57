/*
 * Binds each PeascodVideoBean to its row's video variable, with list diffing from
 * AdapterDifferReform.peascodVideoAdapter. No payload handling is overridden here, so everything
 * except this one assignment is left to the base adapter.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.PeascodVideoBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.PeascodVideoRecyclerItemBinding

class PeascodVideoAdapter(context: Context) :
    SimpleDataBindingAdapter<PeascodVideoBean, PeascodVideoRecyclerItemBinding>(
        context, R.layout.peascod_video_recycler_item,
        AdapterDifferReform.peascodVideoAdapter
    ) {
    override fun onBindItem(
        binding: PeascodVideoRecyclerItemBinding, item: PeascodVideoBean,
        holder: RecyclerView.ViewHolder?, position: Int
    ) {
        binding.video=item
    }

}
