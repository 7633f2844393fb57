/*
 * Shows submit-record states as rows of item_record, using the shared data-binding adapter and the
 * record diff config.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.base.WxSubmitRecordState
import com.template.cut.databinding.ItemRecordBinding

class WxRecordAdapter(context: Context) : SimpleDataBindingAdapter<WxSubmitRecordState, ItemRecordBinding>(
    context,
    R.layout.item_record,
    AdapterDifferReform.wxRecordAdapterDifferReform
) {
    override fun onBindItem(
        binding: ItemRecordBinding,
        item: WxSubmitRecordState,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        // The layout reads every field it displays from recordState.
        binding.recordState = item
    }
}
