/*
 * Lists WxSubmitRecordState records in the item_record layout, setting title, time and amount text
 * by hand rather than through binding variables. A bind without payloads, and the plain bind, fill
 * every field through setContent. A bind that carries payloads is routed to setPart instead.
 */
package com.template.cut.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.template.cut.R
import com.template.cut.base.BaseRecyclerAdapter
import com.template.cut.base.BaseRecyclerViewHolder
import com.template.cut.base.WxSubmitRecordState
import com.template.cut.databinding.ItemRecordBinding

import java.text.DecimalFormat

/**
 * The context is force-unwrapped, so passing null throws a NullPointerException at construction.
 */
class FriendDetailsAdapter(context: Context?) : BaseRecyclerAdapter<WxSubmitRecordState>(context!!) {

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
    private var listener: OnItemClickListener? = null

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding: ItemRecordBinding =
            DataBindingUtil.inflate(mInflater, R.layout.item_record, parent, false)
        return BrandViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // In both branches the item from getItem is force-unwrapped, so a null item at a bound
        // position throws.
        if (payloads.isEmpty()) {
            //如果payload没有东西，就是Adapter自动调用的，走正常逻辑
            (holder as BrandViewHolder).setContent(position, getItem(position)!!)
        } else {
            //如果payload有东西，我们只需要局部刷新就好了
            (holder as BrandViewHolder).setPart(position, getItem(position)!!)
        }
    }
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)

    }
    inner class BrandViewHolder(mItemBinding: ItemRecordBinding) :
            BaseRecyclerViewHolder(mItemBinding.root) {

        private var mBinding: ItemRecordBinding = mItemBinding

        fun setContent(position: Int, data: WxSubmitRecordState) {
            // Queued bindings are flushed first so that they cannot run later and overwrite the
            // texts set by hand below.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }

            mBinding.titleText.text = data.title
            mBinding.timeText.text = data.createTime
            // The amount is in hundredths and always carries a leading plus, so 2500 shows as
            // +25.00.
            mBinding.statusText.text = "+"+DecimalFormat("0.00").format(data.amount*1.0/100.toDouble())
        }
        fun setPart(position: Int, data: WxSubmitRecordState) {

        }

    }
    interface OnItemClickListener {
        fun onItemClick(position: Int, item: WxSubmitRecordState)
    }
}
