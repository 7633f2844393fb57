/*
 * Shows one chapter's entries as rows of item names, set directly on titleText. Diffing comes from
 * AdapterDifferReform.catalogueChildDataAdapter.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.CatalogueChildBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.MaterialCatalogueChildRecyclerItemBinding

class MaterialCatalogueChildAdapter(context: Context) :
    SimpleDataBindingAdapter<CatalogueChildBean, MaterialCatalogueChildRecyclerItemBinding>(
        context, R.layout.material_catalogue_child_recycler_item,
        AdapterDifferReform.catalogueChildDataAdapter
    ) {
    override fun onBindItem(
        binding: MaterialCatalogueChildRecyclerItemBinding,
        item: CatalogueChildBean,
        holder: RecyclerView.ViewHolder?,
        i: Int
    ) {
        // Only itemName is read; no other field of the item affects the row.
        binding.titleText.text = item.itemName
    }
}
