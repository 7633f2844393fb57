/*
 * Shows plain String items in txt_result_recycler_item by passing each one to the layout's text
 * variable. List updates are diffed by AdapterDifferReform.txtResultAdapter.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.TxtResultRecyclerItemBinding

class TxtResultAdapter(context : Context) : SimpleDataBindingAdapter<String, TxtResultRecyclerItemBinding>(
    context, R.layout.txt_result_recycler_item, AdapterDifferReform.txtResultAdapter) {
    override fun onBindItem(
        binding: TxtResultRecyclerItemBinding,
        item: String,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        // The string is bound as given.
        binding.text = item
    }

}
