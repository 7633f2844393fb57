/*
 * Binds each speaker's state into its row and marks the row selected when isUse is true.
 * Differences come from AdapterDifferReform.newDubberListDataAdapterDifferReform. When a payload
 * arrives, only the selection flag is refreshed, and the state object is not rebound.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.DubberListState
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.NewDubberListRecyclerItemBinding

/*发音人列表*/
class NewDubberListAdapter(context: Context) :
    SimpleDataBindingAdapter<DubberListState, NewDubberListRecyclerItemBinding>(
        context,
        R.layout.new_dubber_list_recycler_item,
        AdapterDifferReform.newDubberListDataAdapterDifferReform
    ) {

    private val TAG = "NewDubberListAdapter->"

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // getBinding returns null for a view without a binding, and in that case the update is
            // skipped.
            val binding: NewDubberListRecyclerItemBinding? = DataBindingUtil.getBinding(holder.itemView)
            binding?.rootLayout?.isSelected = currentList[position].isUse
        }
    }

    override fun onBindItem(
        binding: NewDubberListRecyclerItemBinding,
        item: DubberListState, holder: RecyclerView.ViewHolder?, position: Int
    ) {
        binding.dubberListState = item
        // Must stay in step with the payload branch, which sets the same flag from
        // currentList[position].isUse.
        binding.rootLayout.isSelected = item.isUse
    }


}
