/*
 * Renders a table of people for a task from CloudCutTaskDetailsPeopleBean rows. The row at
 * position 0 is bold, and the rows alternate between a clear and a translucent white background.
 */
package com.template.cut.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.CloudCutTaskDetailsPeopleBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.CloudCutTaskDetailsLimitRecyclerItemBinding

class CloudCutTaskDetailsLimitAdapter(val context: Context) :
    SimpleDataBindingAdapter<CloudCutTaskDetailsPeopleBean, CloudCutTaskDetailsLimitRecyclerItemBinding>(
        context,
        R.layout.cloud_cut_task_details_limit_recycler_item,
        AdapterDifferReform.cloudCutTaskDetailsLimitAdapter
    ) {
    override fun onBindItem(
        binding: CloudCutTaskDetailsLimitRecyclerItemBinding,
        item: CloudCutTaskDetailsPeopleBean,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.setPeopleBean(item)
        // Other positions are reset to the default typeface, so a recycled first-row view loses
        // its bold.
        binding.countText.typeface = if (position == 0)Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.nameText.typeface = if (position == 0)Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // Even positions stay clear and odd ones get white at alpha 0x4D (about 30%), so rows 0, 1
        // and 2 are clear, tinted and clear.
        binding.container.setBackgroundColor(if (position % 2 == 0) Color.TRANSPARENT else Color.parseColor("#4DFFFFFF"))
    }
}
