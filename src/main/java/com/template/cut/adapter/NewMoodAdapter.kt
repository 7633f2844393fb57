/*
 * Binds mood audio entries, showing the icon for the entry that is playing and the divider for the
 * one in use. Full binds set audiosState and both views. Payload binds only recompute the two
 * visibilities from the current list, so audiosState stays as it was last set.
 */
package com.template.cut.adapter

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.DubbingDetailsAudiosState
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.DubberMoodRecyclerItemBinding

class NewMoodAdapter(context: Context) :
    SimpleDataBindingAdapter<DubbingDetailsAudiosState, DubberMoodRecyclerItemBinding>(
        context,
        R.layout.dubber_mood_recycler_item,
        AdapterDifferReform.moodAdapterDifferReform
    ) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val binding: DubberMoodRecyclerItemBinding? = DataBindingUtil.getBinding(holder.itemView)
            // GONE drops the icon's space when the entry is not playing.
            binding?.icon?.visibility = if (currentList[position].isPlayer) View.VISIBLE else View.GONE
            // INVISIBLE, unlike GONE, keeps the divider's space, so toggling isUse does not shift
            // the row's layout.
            binding?.divider?.visibility = if (currentList[position].isUse) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onBindItem(
        binding: DubberMoodRecyclerItemBinding,
        item: DubbingDetailsAudiosState, holder: RecyclerView.ViewHolder, position: Int
    ) {
        binding.audiosState = item
        binding.icon.visibility = if (item.isPlayer) View.VISIBLE else View.GONE
        binding.divider.visibility = if (item.isUse) View.VISIBLE else View.INVISIBLE

    }

}
