/*
 * Binds each MyViewState to an item_my row by assigning it to the binding's viewState variable;
 * SimpleDataBindingAdapter inflates the layout and uses AdapterDifferReform.myFragmentAdapter.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.MyViewState
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemMyBinding

class MyAdapter(context: Context) : SimpleDataBindingAdapter<MyViewState, ItemMyBinding>(context, R.layout.item_my,AdapterDifferReform.myFragmentAdapter) {
    override fun onBindItem(binding: ItemMyBinding, item: MyViewState, holder: RecyclerView.ViewHolder, position: Int) {
        binding.viewState = item
    }
}
