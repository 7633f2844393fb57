/*
 * Binds SYJInfoBean rows into a ranked list in which textFirst shows the 1-based rank. The top
 * three positions get their own colours and the rest share one, and rows are diffed by
 * AdapterDifferReform.syjInfoAdapter.
 */
package com.template.cut.adapter

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.SYJInfoBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.SyjInfoRecyclerItemBinding

class SyjInfoListAdapter(context : Context) : SimpleDataBindingAdapter<SYJInfoBean, SyjInfoRecyclerItemBinding>(
    context, R.layout.syj_info_recycler_item, AdapterDifferReform.syjInfoAdapter) {
    override fun onBindItem(
        binding: SyjInfoRecyclerItemBinding,
        item: SYJInfoBean,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.info = item
        // Positions 0, 1 and 2 each get a distinct colour, and the else branch of the when covers
        // position 2.
        if (position<3){
            binding.textFirst.setTextColor(Color.parseColor(
                when(position){
                    0->
                        "#FFFF0000"
                    1->
                        "#FFFF7F09"
                    else->
                        "#FFFFAC00"

                }
            ));
        }else{
            // This reset is needed because a recycled view keeps whatever colour it had as a
            // top-three row.
            binding.textFirst.setTextColor(Color.parseColor("#FF4A4C50"))
        }

        // Position is 0-based, so the first row shows "1".
        binding.textFirst.text = "${position + 1}"
    }
}
