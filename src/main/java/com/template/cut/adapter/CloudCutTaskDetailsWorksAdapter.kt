/*
 * Shows CloudCutTaskDetailsWorksBean items in rows, giving SimpleDataBindingAdapter the row layout
 * and AdapterDifferReform.cloudCutTaskDetailsWorksAdapter.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.CloudCutTaskDetailsWorksBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.CloudCutTaskDetailsWorksRecyclerItemBinding

class CloudCutTaskDetailsWorksAdapter(val context: Context) : SimpleDataBindingAdapter<CloudCutTaskDetailsWorksBean, CloudCutTaskDetailsWorksRecyclerItemBinding>(
    context,
    R.layout.cloud_cut_task_details_works_recycler_item,
    AdapterDifferReform.cloudCutTaskDetailsWorksAdapter
){
    override fun onBindItem(
        binding: CloudCutTaskDetailsWorksRecyclerItemBinding,
        item: CloudCutTaskDetailsWorksBean,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        // Only the bean is set, so whatever the row shows comes from the layout's expressions on
        // worksBean.
        binding.worksBean = item
    }

}
