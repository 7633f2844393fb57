/*
 * Binds FreeExampleBean rows to item_free_example and mirrors each bean's select flag onto the
 * content view's selected state. A bind that carries payloads skips the full rebind and refreshes
 * only that flag.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.FreeExampleBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemFreeExampleBinding

class FreeExampleAdapter(context: Context) : SimpleDataBindingAdapter<FreeExampleBean,ItemFreeExampleBinding>(context,
    R.layout.item_free_example,
    AdapterDifferReform.freeExampleAdapter){
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads)
        }else{
            // partial refresh: only update the selection state
            var binding: ItemFreeExampleBinding? = DataBindingUtil.getBinding(holder.itemView)
            binding?.let {
                // The flag is read from currentList at this position. The bean must therefore
                // already hold its new select value before the payload notification is sent.
                it.contentView.isSelected  = (currentList[position] as FreeExampleBean).select
            }
        }
    }
    override fun onBindItem(
        binding: ItemFreeExampleBinding,
        item: FreeExampleBean,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.example = item
        binding.contentView.isSelected = item.select
    }
}
