/*
 * Shows expandable task groups, where each TaskBean row holds a title and a nested RecyclerView of
 * TaskChildBean items driven by its own TaskChildAdapter. A full bind creates a new child adapter,
 * fills it and wires the clicks. A bind with payloads only refreshes the open state, fold icon and
 * child list of the row already built. Title taps and child taps both go to one
 * OnMyItemClickListener, and each child tap also carries the position of its parent row.
 */
package com.template.cut.adapter

import android.content.Context
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.BaseDataBindingAdapter
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.base.TaskBean
import com.template.cut.base.TaskChildBean
import com.template.cut.bind.ImageViewBindingAdapter
import com.template.cut.databinding.TaskTitleRecyclerItemBinding

class TaskAdapter(context: Context) :
    SimpleDataBindingAdapter<TaskBean, TaskTitleRecyclerItemBinding>(
        context,
        R.layout.task_title_recycler_item,
        AdapterDifferReform.taskDataAdapter
    ) {

    /**
     * Receives title taps, and child taps together with the parent row's position and item.
     */
    interface OnMyItemClickListener {
        fun setItemClick(position: Int, item: TaskBean)
        fun setChildItemClick(
            titlePosition: Int,
            item: TaskBean,
            childPosition: Int,
            child: TaskChildBean
        )
    }

    /**
     * Only one listener is held; setting another replaces it. It is read at tap time, so it may be
     * set after rows are bound.
     */
    private var mListener: OnMyItemClickListener? = null

    fun setOnMyItemClickListener(l: OnMyItemClickListener) {
        mListener = l
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads, the superclass performs a full bind. Otherwise the existing binding
        // and child adapter are reused and only the open state is applied.
        if (payloads.isNullOrEmpty()) super.onBindViewHolder(holder, position, payloads)
        else {

            Log.e("TaskCenterFragment->", "TaskAdapter: $payloads")
            // getBinding yields null if the item view has no binding, and in that case this
            // partial update does nothing.
            DataBindingUtil.getBinding<TaskTitleRecyclerItemBinding>(holder.itemView)?.let {
                // The cast below requires that a full bind already put a TaskChildAdapter on
                // childRecycler, as onBindItem does.
                it.childRecycler.visibility =
                    if (currentList[position].isOpen) View.VISIBLE else View.GONE

                (it.childRecycler.adapter as TaskChildAdapter).submitList(currentList[position].items)
                // An open row shows icon_unfold and a closed row shows icon_fold.
                ImageViewBindingAdapter.setImgViewImg(
                    it.ivItemFold,
                    if (currentList[position].isOpen) R.drawable.icon_unfold else R.drawable.icon_fold
                )


            }
        }
    }

    override fun onBindItem(
        binding: TaskTitleRecyclerItemBinding,
        item: TaskBean,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        binding.task = item

        // The listener receives the position and item this row was bound with.
        binding.titleLayout.setOnClickListener {
            mListener?.setItemClick(position, item)
        }


        // Each full bind builds a new child adapter, so a recycled row drops the previous row's
        // children and click wiring.
        val taskChildAdapter = TaskChildAdapter(mContext)

        // The clicked view is ignored; the child's index and item are passed on together with this
        // row's position and TaskBean.
        taskChildAdapter.setOnItemClickListener(BaseDataBindingAdapter.OnItemClickListener<TaskChildBean> { view, childItem, pos ->

            mListener?.setChildItemClick(position, item, pos, childItem)


        })


        // The list is submitted and the adapter is then attached, replacing any adapter from an
        // earlier bind of this holder.
        taskChildAdapter.submitList(item.items)

        binding.childRecycler.adapter = taskChildAdapter


    }
}
