/*
 * Binds each DubberMoodList to an item_config_mood row through the binding's moodList variable.
 * Inflation and list handling are left to SimpleDataBindingAdapter, which is given
 * AdapterDifferReform.moodConfigAdapterDifferReform.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.DubberMoodList
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemConfigMoodBinding

class MoodConfigAdapter(context: Context) : SimpleDataBindingAdapter<DubberMoodList, ItemConfigMoodBinding>(context, R.layout.item_config_mood,AdapterDifferReform.moodConfigAdapterDifferReform) {

    override fun onBindItem(binding: ItemConfigMoodBinding, item: DubberMoodList, holder: RecyclerView.ViewHolder, position: Int) {
        binding.moodList = item
    }

}
