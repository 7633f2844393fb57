/*
 * Shows background music choices in a RecyclerView with one item layout per BackMusicState, and
 * passes the shared differ object to the base adapter.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.BackMusicState
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemSelectbackMusicBinding

class BackMusicAdapter(context: Context) :
    SimpleDataBindingAdapter<BackMusicState, ItemSelectbackMusicBinding>(
        context,
        R.layout.item_selectback_music,
        AdapterDifferReform.backMusicAdapterDifferReform
    ) {
    override fun onBindItem(
        binding: ItemSelectbackMusicBinding,
        item: BackMusicState,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        // All item content comes from the layout's binding expressions, because no view is set
        // directly here.
        binding.setMusicState(item)

    }

}
