/*
 * Lists painting styles in one of two data-bound layouts, grid or linear. The layout is chosen for
 * the whole list by parentIndex, because every position reports that value as its view type.
 * onBindItem fills grid rows and onBindItem2 fills linear rows, and both set the style and mark
 * the root selected. Payload binds skip the full bind and refresh only the selection.
 */
package com.template.cut.adapter

import android.content.Context
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.AIStyleBean
import com.template.cut.base.MoreTypeDataBindingAdapter
import com.template.cut.databinding.ItemCreationConfigureStylesGridBinding
import com.template.cut.databinding.ItemCreationConfigureStylesLinearBinding

/**
 * A null context throws at construction because of !!.
 */
class PaintingStylesAdapter(context: Context?, val parentIndex: Int) :
    MoreTypeDataBindingAdapter<AIStyleBean, ItemCreationConfigureStylesGridBinding, ItemCreationConfigureStylesLinearBinding>(
        context!!,
        R.layout.item_creation_configure_styles_grid,
        R.layout.item_creation_configure_styles_linear,
        AdapterDifferReform.paintingStylesAdapter
    ) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Type 0 is treated as the grid binding and any other value as linear, so every
            // parentIndex other than 0 lands in the linear branch.
            if (holder.itemViewType == 0) {
                DataBindingUtil.getBinding<ItemCreationConfigureStylesGridBinding>(holder.itemView)?.rootLayout?.isSelected =
                    currentList[position].select
            } else {
                DataBindingUtil.getBinding<ItemCreationConfigureStylesLinearBinding>(holder.itemView)?.let {
                    // The linear layout also has a select variable, which is kept in step with the
                    // root's selected state.
                    it.select = currentList[position].select
                    it.rootLayout.isSelected = currentList[position].select
                }
            }

        }
    }

    override fun onBindItem(
        binding: ItemCreationConfigureStylesGridBinding,
        item: AIStyleBean,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        binding.style = item
        binding.rootLayout.isSelected = item.select

    }

    override fun onBindItem2(
        binding: ItemCreationConfigureStylesLinearBinding,
        item: AIStyleBean,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        binding.style = item
        binding.rootLayout.isSelected = item.select
        binding.select = currentList[position].select
        // Only the first entry is shown centered without cropping; position 0 gets CENTER, and
        // positions 1 and up get CENTER_CROP.
        binding.coverView.scaleType =
            if (position == 0) ImageView.ScaleType.CENTER else ImageView.ScaleType.CENTER_CROP
    }

    override fun getItemViewType(position: Int): Int {
        return parentIndex
    }
}
