/*
 * Shows account verification cards, binding each DouYinInfoBean to the item layout and tinting its
 * status text by creator status.
 */
package com.template.cut.adapter

import android.content.Context
import android.graphics.Color

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.DouYinInfoBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.CloudCutVerityCardRecyclerItemBinding

class CloudCutCardListAdapter(val context: Context) :
    SimpleDataBindingAdapter<DouYinInfoBean, CloudCutVerityCardRecyclerItemBinding>(
        context,
        R.layout.cloud_cut_verity_card_recycler_item,
        AdapterDifferReform.cloudCutTaskCardAdapter
    ) {
    override fun onBindItem(
        binding: CloudCutVerityCardRecyclerItemBinding,
        item: DouYinInfoBean,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.setInfoBean(item)
        // Only creatorStatus 2 gets the first color, and every other value gets the second. The
        // color is set on each bind, so a recycled row never keeps an old color.
        binding.statusText.setTextColor(Color.parseColor(if (item.creatorStatus == 2)"#FF00C264" else "#FFFF8E00"))
    }
}
