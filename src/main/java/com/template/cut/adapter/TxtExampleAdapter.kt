/*
 * Binds each FreeExampleBean into item_free_example through the layout's example variable, and the
 * layout's bindings render it. Changes in the list are diffed by
 * AdapterDifferReform.txtExampleAdapter.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.FreeExampleBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemFreeExampleBinding

class TxtExampleAdapter(context : Context) : SimpleDataBindingAdapter<FreeExampleBean, ItemFreeExampleBinding>(
    context, R.layout.item_free_example, AdapterDifferReform.txtExampleAdapter
) {
    override fun onBindItem(
        binding: ItemFreeExampleBinding,
        item: FreeExampleBean,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // No per-position styling is applied here.
        binding.example = item
    }

}
