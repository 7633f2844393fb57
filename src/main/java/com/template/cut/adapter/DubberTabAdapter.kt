/*
 * Binds each ClassState item to the classState variable of the item_dubber layout. Everything
 * else, including change detection through AdapterDifferReform's callback, comes from the shared
 * data-binding adapter.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.ClassState
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemDubberBinding

class DubberTabAdapter(context:Context):SimpleDataBindingAdapter<ClassState,ItemDubberBinding>(context,
    R.layout.item_dubber,
    AdapterDifferReform.dubberListAdapterDifferReform){
    override fun onBindItem(
        binding: ItemDubberBinding,
        item: ClassState,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.classState= item
    }
}
