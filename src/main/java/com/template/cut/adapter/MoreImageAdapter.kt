/*
 * Binds MoreImageData items to item_more_image rows by setting the binding's moreImageData
 * variable. SimpleDataBindingAdapter handles inflation and the list and is given
 * AdapterDifferReform.moreImageAdapter. Item clicks reach callers through the base class listener,
 * which this class exposes typed to MoreImageData.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.BaseDataBindingAdapter
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemMoreImageBinding
import com.template.cut.ui.fragment.MoreImageData

class MoreImageAdapter(context: Context) : SimpleDataBindingAdapter<MoreImageData, ItemMoreImageBinding>(
    context,
    R.layout.item_more_image,AdapterDifferReform.moreImageAdapter
) {
    override fun onBindItem(binding: ItemMoreImageBinding, item: MoreImageData, holder: RecyclerView.ViewHolder?, position: Int) {
        binding.moreImageData = item
    }

    /**
     * Passes straight to the base class; clicks deliver MoreImageData items through
     * OnItemClickListener.
     */
    override fun setOnItemClickListener(listener: BaseDataBindingAdapter.OnItemClickListener<MoreImageData>?) {
        super.setOnItemClickListener(listener)
    }
}
