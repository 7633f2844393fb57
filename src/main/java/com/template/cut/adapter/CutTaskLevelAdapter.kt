/*
 * Shows CutTaskLevelsBean levels in item_cut_task_level rows. SimpleDataBindingAdapter gets the
 * layout and AdapterDifferReform.cutTaskLevelAdapter. Each bind sets only the level variable and
 * leaves the layout to fill the views.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.CutTaskLevelsBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemCutTaskLevelBinding

class CutTaskLevelAdapter(context: Context) : SimpleDataBindingAdapter<CutTaskLevelsBean, ItemCutTaskLevelBinding>(
    context,  R.layout.item_cut_task_level, AdapterDifferReform.cutTaskLevelAdapter){
    override fun onBindItem(
        binding: ItemCutTaskLevelBinding,
        item: CutTaskLevelsBean,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.level = item;
    }

}
