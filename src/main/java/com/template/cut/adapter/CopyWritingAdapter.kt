/*
 * Lists ChangeTextInner2State entries in item_copy_wiriting rows, handing SimpleDataBindingAdapter
 * the layout and AdapterDifferReform.copyWritingAdapterDifferReform.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.ChangeTextInner2State
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemCopyWiritingBinding

class CopyWritingAdapter(context: Context): SimpleDataBindingAdapter<ChangeTextInner2State, ItemCopyWiritingBinding>(
    context,
    R.layout.item_copy_wiriting,
    AdapterDifferReform.copyWritingAdapterDifferReform
) {
    override fun onBindItem(
        binding: ItemCopyWiritingBinding,
        item: ChangeTextInner2State,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only the state is set, so each row's content comes from the layout's expressions on
        // textState.
        binding.textState = item;
    }


}
