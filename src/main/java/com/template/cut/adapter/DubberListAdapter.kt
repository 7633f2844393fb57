/*
 * Binds each DubberListState item to the dubberState variable of item_dubbing_dubber_list. Layout
 * handling and diffing come from the shared data-binding adapter, which uses the dubber-list
 * callback from AdapterDifferReform.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.DubberListState
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemDubbingDubberListBinding

class DubberListAdapter(context:Context) : SimpleDataBindingAdapter<DubberListState,ItemDubbingDubberListBinding>(context,
    R.layout.item_dubbing_dubber_list,
    AdapterDifferReform.dubberListDataAdapterDifferReform){
    override fun onBindItem(
        binding: ItemDubbingDubberListBinding,
        item: DubberListState,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.dubberState = item
    }
}
