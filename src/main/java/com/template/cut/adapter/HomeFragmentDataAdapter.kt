/*
 * Binds each HomeTaskState into the item_home data-binding layout, and list diffing comes from
 * AdapterDifferReform.homeDataAdapter. On the "kuaishou" channel, one fixed substring is removed
 * from the title before the item is bound.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.HomeTaskState
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemHomeBinding
import com.template.cut.reform.getChannel

class HomeFragmentDataAdapter(val context: Context) :
    SimpleDataBindingAdapter<HomeTaskState, ItemHomeBinding>(
        context,
        R.layout.item_home,
        AdapterDifferReform.homeDataAdapter
    ) {
    override fun onBindItem(
        binding: ItemHomeBinding,
        item: HomeTaskState,
        holder: RecyclerView.ViewHolder?,
        i: Int
    ) {
        // The title is rewritten on the item object itself, so the stripped text stays in the
        // shared data. Later binds find nothing more to remove.
        if (getChannel(context) == "kuaishou") {
            item.title = item.title.replace("抖音","");
        }
        binding.setItem(item)
    }

}
