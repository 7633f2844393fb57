/*
 * Binds each DubbingDetailsAudiosState to an item_mood row by setting the binding's emotion
 * variable. Inflation, item storage and the AdapterDifferReform.moodAdapterDifferReform instance
 * are handled by SimpleDataBindingAdapter.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.DubbingDetailsAudiosState
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemMoodBinding

class MoodAdapter(context: Context) : SimpleDataBindingAdapter<DubbingDetailsAudiosState, ItemMoodBinding>(context, R.layout.item_mood,AdapterDifferReform.moodAdapterDifferReform) {
    override fun onBindItem(binding: ItemMoodBinding, item: DubbingDetailsAudiosState, holder: RecyclerView.ViewHolder, position: Int) {
        binding.emotion = item
    }
}
