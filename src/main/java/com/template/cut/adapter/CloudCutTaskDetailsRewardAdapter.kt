/*
 * Renders commission levels for a task as a striped table, with each row bound from its
 * CloudCutTaskDetailsCommissionBean. The level and commission text are bold at position 0, and odd
 * rows get a translucent white background.
 */
package com.template.cut.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.CloudCutTaskDetailsCommissionBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.CloudCutTaskDetailsRewardRecyclerItemBinding

class CloudCutTaskDetailsRewardAdapter(val context: Context) :
    SimpleDataBindingAdapter<CloudCutTaskDetailsCommissionBean, CloudCutTaskDetailsRewardRecyclerItemBinding>(
        context,
        R.layout.cloud_cut_task_details_reward_recycler_item,
        AdapterDifferReform.cloudCutTaskDetailsRewardAdapter
    ) {
    override fun onBindItem(
        binding: CloudCutTaskDetailsRewardRecyclerItemBinding,
        item: CloudCutTaskDetailsCommissionBean,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.setCommissionBean(item)
        // Both branches set a typeface, so a view recycled from position 0 goes back to normal
        // weight.
        binding.levelView.typeface = if (position == 0)Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.commissionView.typeface = if (position == 0)Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // Striping follows the bound position. For example, position 3 gives 3 % 2 = 1, so it gets
        // the tinted color, while position 4 stays transparent.
        binding.commissionContainer.setBackgroundColor(if (position % 2 == 0) Color.TRANSPARENT else Color.parseColor("#4DFFFFFF"))
    }
}
