/*
 * Shows PeascodOfficeTaskInfo items as rows of the peascod_video_task_recycler_item layout. The
 * rows are built through SimpleDataBindingAdapter, which is handed
 * AdapterDifferReform.peascodVideoeTaskInfoAdapter, and each row gets only its task set.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.PeascodOfficeTaskInfo
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.PeascodVideoTaskRecyclerItemBinding

class PeascodVideoTaskAdapter(context: Context) :
    SimpleDataBindingAdapter<PeascodOfficeTaskInfo, PeascodVideoTaskRecyclerItemBinding>(
        context, R.layout.peascod_video_task_recycler_item,
        AdapterDifferReform.peascodVideoeTaskInfoAdapter
    ){
    override fun onBindItem(
        binding: PeascodVideoTaskRecyclerItemBinding,
        item: PeascodOfficeTaskInfo,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        // Nothing else on the row is set here, so its content comes from the layout's bindings on
        // task.
        binding.task = item
    }
}
