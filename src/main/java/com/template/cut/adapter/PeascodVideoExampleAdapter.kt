/*
 * Shows example entries for composed videos, binding each bean and showing the item view only when
 * select is true. Payload binds redo just that visibility check, so a selection change needs no
 * full rebind.
 */
package com.template.cut.adapter

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.PeascodVideoExampleBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.PeascodVideoExampleRecyclerItemBinding

//豆荚合成视频示例列表
class PeascodVideoExampleAdapter(context: Context) :
    SimpleDataBindingAdapter<PeascodVideoExampleBean, PeascodVideoExampleRecyclerItemBinding>(
        context,
        R.layout.peascod_video_example_recycler_item,
        AdapterDifferReform.peascodVideoExampleAdapter
    ) {
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val binding: PeascodVideoExampleRecyclerItemBinding? = DataBindingUtil.getBinding(holder.itemView)
            // Reads from currentList at the bound position rather than from a bean held by the
            // holder.
            binding?.itemView?.visibility = if (currentList[position].select) View.VISIBLE else View.GONE
        }
    }

    override fun onBindItem(
        binding: PeascodVideoExampleRecyclerItemBinding,
        item: PeascodVideoExampleBean, holder: RecyclerView.ViewHolder?, position: Int
    ) {
        binding.example = item
        // GONE hides this view when select is false, the same rule the payload branch applies.
        binding.itemView.visibility = if (currentList[position].select) View.VISIBLE else View.GONE
    }

}
