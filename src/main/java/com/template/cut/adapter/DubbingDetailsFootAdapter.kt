/*
 * Shows ClassificationIdList entries in item_dubbing_details_select by handing each one to the
 * binding's classificationIds variable. Inflation, recycling and diffing with
 * AdapterDifferReform's dubber-details callback are done by the shared data-binding base adapter.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.ClassificationIdList
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemDubbingDetailsSelectBinding

class DubbingDetailsFootAdapter(context: Context):SimpleDataBindingAdapter<ClassificationIdList,ItemDubbingDetailsSelectBinding>(context,
    R.layout.item_dubbing_details_select,
    AdapterDifferReform.dubberDetailsAdapterDifferReform){
    override fun onBindItem(
        binding: ItemDubbingDetailsSelectBinding,
        item: ClassificationIdList,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.classificationIds = item
    }
}
