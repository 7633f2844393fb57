/*
 * Lists catalogue chapters. Each row shows the chapter name and hosts a nested list, and a
 * MaterialCatalogueChildAdapter fills that list from the chapter's items.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.CatalogueBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.MaterialCatalogueRecyclerItemBinding

class MaterialCatalogueAdapter(context: Context) :
    SimpleDataBindingAdapter<CatalogueBean, MaterialCatalogueRecyclerItemBinding>(
        context, R.layout.material_catalogue_recycler_item,
        AdapterDifferReform.catalogueDataAdapter
    ) {
    override fun onBindItem(
        mBinding: MaterialCatalogueRecyclerItemBinding,
        item: CatalogueBean,
        holder: RecyclerView.ViewHolder?,
        i: Int
    ) {
        // Pending bindings are flushed first, so they run now instead of later overwriting the
        // title that is set directly below.
        if (mBinding.hasPendingBindings()) {
            mBinding.executePendingBindings()
        }
        mBinding.titleText.text = item.chapterName
        // A new child adapter is created on every bind, so the nested list starts fresh for each
        // chapter instead of diffing against the last one. mContext must not be null here, or this
        // throws.
        val adapter = MaterialCatalogueChildAdapter(mContext!!)
        mBinding.childRecycler.adapter = adapter
        adapter.submitList(item.items)
    }

}
