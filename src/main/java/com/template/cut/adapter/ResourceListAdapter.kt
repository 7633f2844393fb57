/*
 * Lists ResourceBean downloads with a progress bar and a status title. A bind without payloads
 * goes through the base class to onBindItem, which normalises progress from downloadStatus. A bind
 * with any payload only repaints the bar, the title colour and the title text from currentList.
 */
package com.template.cut.adapter

import android.content.Context
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.ResourceBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ResourceListRecyclerItemBinding

class ResourceListAdapter(context: Context) :
    SimpleDataBindingAdapter<ResourceBean, ResourceListRecyclerItemBinding>(
        context, R.layout.resource_list_recycler_item,
        AdapterDifferReform.resourceListDataAdapterDifferReform
    ) {
    private val TAG = "ResourceListAdapter->"
    /**
     * 更新UI的方法
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        //payloads为空时完整绑定，否则局部刷新
        if (payloads.isEmpty()) super.onBindViewHolder(holder, position, payloads)
        else {
            // Fetches the binding already attached to the recycled row view. If the view carries
            // none, the partial refresh is skipped.
            val binding = DataBindingUtil.getBinding<ResourceListRecyclerItemBinding>(holder.itemView)
            if (binding != null) {
                // The value is read straight from currentList[position], so the downloadStatus
                // mapping in onBindItem is not applied on this path.
                binding.progressBar.progress = currentList[position].progress
                binding.titleText.setTextColor(
                    Color.parseColor(
                        if (currentList[position].downloadStatus == 2) "#FFFF5159" else "#FFFFFFFF"
                    )
                )

                binding.titleText.text = currentList[position].getStatusStr()
            }

        }
    }

    override fun onBindItem(binding: ResourceListRecyclerItemBinding, item: ResourceBean, holder: RecyclerView.ViewHolder?, position: Int) {
        // Mutates the item itself. Status 1 keeps its current progress, -1 forces 100, and every
        // other value, including 2, resets it to 0. For example, an item with status 2 and
        // progress 40 is drawn with 0 and the alternate title colour.
        when (item.downloadStatus) {
            1 -> item.progress = item.progress
            -1 -> item.progress = 100
            else -> item.progress = 0
        }
        binding.progressBar.progress = item.progress
        binding.titleText.setTextColor(Color.parseColor(if (item.downloadStatus == 2) "#FFFF5159" else "#FFFFFFFF"))
        binding.titleText.text = item.getStatusStr()
        // The item is bound last, after the direct view updates above.
        binding.resource = item
    }

}
