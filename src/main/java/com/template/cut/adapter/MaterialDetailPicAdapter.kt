/*
 * Binds each PosterBean to one material_detail_pic_recycler_item row by handing the bean to the
 * generated binding's poster variable; list handling is left to SimpleDataBindingAdapter, which
 * also receives AdapterDifferReform.posterDataAdapter.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.PosterBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.MaterialDetailPicRecyclerItemBinding

class MaterialDetailPicAdapter (context: Context) : SimpleDataBindingAdapter<PosterBean, MaterialDetailPicRecyclerItemBinding>(context, R.layout.material_detail_pic_recycler_item,
        AdapterDifferReform.posterDataAdapter) {
    override fun onBindItem(binding: MaterialDetailPicRecyclerItemBinding, item: PosterBean, holder: RecyclerView.ViewHolder?, position: Int) {
        binding.poster = item
    }
}
