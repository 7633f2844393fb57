/*
 * Lists task detail entries by handing each CloudCutTaskDetailsItemBean to the item layout's
 * binding, and passes the shared differ to the base adapter.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.CloudCutTaskDetailsItemBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.CloudCutTaskDetailsRecyclerItemBinding

class CloudCutTaskDetailsAdapter(val context: Context) :
    SimpleDataBindingAdapter<CloudCutTaskDetailsItemBean, CloudCutTaskDetailsRecyclerItemBinding>(
        context,
        R.layout.cloud_cut_task_details_recycler_item,
        AdapterDifferReform.cloudCutTaskDetailsItemAdapter
    ) {
    override fun onBindItem(
        binding: CloudCutTaskDetailsRecyclerItemBinding,
        item: CloudCutTaskDetailsItemBean,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        // Any per-row formatting has to live in the layout's binding expressions, since no view is
        // touched here.
        binding.setItemBean(item)

    }

}
