/*
 * Binds each HomeTaskImageStates into item_task_detals_image by handing the whole object to the
 * layout's taskImageStates variable, so all per-item display comes from the layout's bindings.
 * Rows are diffed by AdapterDifferReform.taskDetailsAdapterDifferReform.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.HomeTaskImageStates
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemTaskDetalsImageBinding

class TaskDetailsImageAdapter(context: Context) :
    SimpleDataBindingAdapter<HomeTaskImageStates, ItemTaskDetalsImageBinding>(
        context,
        R.layout.item_task_detals_image,
        AdapterDifferReform.taskDetailsAdapterDifferReform
    ) {
    override fun onBindItem(
        binding: ItemTaskDetalsImageBinding,
        item: HomeTaskImageStates,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        // Only the item is used; position and holder play no part in what is shown.
        binding.taskImageStates = item


    }
}
