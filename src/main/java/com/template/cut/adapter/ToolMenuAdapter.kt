/*
 * Binds each ToolMenuBean into tools_menu_recycler_item by setting the layout's toolMenu variable,
 * so the layout decides what is shown. Rows are diffed by AdapterDifferReform.toolMenuAdapter.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.base.ToolMenuBean
import com.template.cut.databinding.ToolsMenuRecyclerItemBinding

class ToolMenuAdapter(context : Context) : SimpleDataBindingAdapter<ToolMenuBean, ToolsMenuRecyclerItemBinding>(
    context, R.layout.tools_menu_recycler_item, AdapterDifferReform.toolMenuAdapter) {
    override fun onBindItem(
        binding: ToolsMenuRecyclerItemBinding,
        item: ToolMenuBean,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        // Position and holder are unused, so every row looks the same apart from its own item.
        binding.toolMenu = item
    }

}
