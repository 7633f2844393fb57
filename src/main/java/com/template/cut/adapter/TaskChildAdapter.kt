/*
 * Shows the TaskChildBean rows of a course group using task_recycler_item. The diff is
 * taskChildAdapter, keyed by id with no payload, so every change rebinds the row, and onBindItem
 * only hands the row to the layout's binding variable.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.base.TaskChildBean
import com.template.cut.databinding.TaskRecyclerItemBinding

/**
 * The lessons and publishing tasks of one course group.
 */
class TaskChildAdapter(context: Context) :
    SimpleDataBindingAdapter<TaskChildBean, TaskRecyclerItemBinding>(
        context,
        R.layout.task_recycler_item,
        AdapterDifferReform.taskChildAdapter
    ) {
    override fun onBindItem(
        binding: TaskRecyclerItemBinding,
        item: TaskChildBean,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The layout reads every shown value from this one variable, so nothing else is set per
        // row.
        binding.setTaskChild(item)
    }
}
