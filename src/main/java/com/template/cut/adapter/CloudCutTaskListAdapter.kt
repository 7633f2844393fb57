/*
 * Lists CloudCutTaskBean tasks in one of two data-binding row layouts, vertical or horizontal, and
 * parentType picks the layout once for the whole adapter. Both bind methods set the task on their
 * binding. Each then fills two text views with the commission rate label and the red-packet amount
 * label. Each label goes through StringUtils.matcherSearchTitle with a colour string, the full
 * label and the value inside it.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.CloudCutTaskBean
import com.template.cut.base.MoreTypeDataBindingAdapter
import com.template.cut.databinding.ItemCloudCutTaskHorizontalRecyclerItemBinding
import com.template.cut.databinding.ItemCloudCutTaskVerticalRecyclerItemBinding
import com.template.cut.utils.StringUtils

class CloudCutTaskListAdapter (context: Context, val parentType: Int): MoreTypeDataBindingAdapter<CloudCutTaskBean,
        ItemCloudCutTaskVerticalRecyclerItemBinding,
        ItemCloudCutTaskHorizontalRecyclerItemBinding>(
    context,
    R.layout.item_cloud_cut_task_vertical_recycler_item,
    R.layout.item_cloud_cut_task_horizontal_recycler_item,
    AdapterDifferReform.cloudCutTaskListAdapter){
    override fun onBindItem(
        binding: ItemCloudCutTaskVerticalRecyclerItemBinding,
        item: CloudCutTaskBean,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        binding.task = item
        binding.rateText.text = StringUtils.matcherSearchTitle("#FFDC7F0B","佣金${item.getFormatCommissionRate()}",item.getFormatCommissionRate())
        binding.moneyText.text = StringUtils.matcherSearchTitle("#FFFF3200","红包${item.getFormatCommissionMoneyStr()}元",item.getFormatCommissionMoneyStr())
    }

    override fun onBindItem2(
        binding: ItemCloudCutTaskHorizontalRecyclerItemBinding,
        item: CloudCutTaskBean,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        binding.task = item
        binding.titleText.text = StringUtils.matcherSearchTitle("#FFDC7F0B","佣金${item.getFormatCommissionRate()}",item.getFormatCommissionRate())
        binding.subtitleText.text = StringUtils.matcherSearchTitle("#FFFF3200","红包${item.getFormatCommissionMoneyStr()}元",item.getFormatCommissionMoneyStr())
    }

    /**
     * Every position returns parentType, so all rows share one view type.
     * MoreTypeDataBindingAdapter decides which layout, and which of onBindItem or onBindItem2,
     * that view type selects.
     */
    override fun getItemViewType(position: Int): Int {
        return  parentType
    }

}
