/*
 * Shows plain strings, binding each one to the code variable of item_loading_code. Diffing comes
 * from AdapterDifferReform.loadingCodeAdapter.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemLoadingCodeBinding

class LoadingCodeAdapter(context: Context) :
    SimpleDataBindingAdapter<String, ItemLoadingCodeBinding>(
        context,
        R.layout.item_loading_code,
        AdapterDifferReform.loadingCodeAdapter
    ) {
    override fun onBindItem(
        binding: ItemLoadingCodeBinding,
        item: String,
        holder: RecyclerView.ViewHolder,
        i: Int
    ) {
        // Only the string is passed; the layout decides how it is displayed.
        binding.setCode(item)
    }

}
