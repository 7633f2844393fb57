/*
 * Shows a list of GoodsDataState packages in which the first row uses the flat layout and every
 * later row uses the other layout, chosen through the view type. A full bind sets the whole item,
 * the selected state and the selection-dependent text colours. It also wires a click that reports
 * the bound position and item to the registered listener. A bind with payloads refreshes only the
 * selected state and colours, so a payload notify after toggling select avoids rebinding the goods
 * data. The context must be non-null, since it is force-unwrapped for the base class.
 */
package com.template.cut.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.template.cut.R
import com.template.cut.base.BaseRecyclerAdapter
import com.template.cut.base.BaseRecyclerViewHolder
import com.template.cut.base.GoodsDataState
import com.template.cut.databinding.ItemVipPackageBinding
import com.template.cut.databinding.ItemVipPackageFlatBinding

class MemberPrivilegeAdapter(context: Context?, var rankType: Int) : BaseRecyclerAdapter<GoodsDataState>(context!!) {


    /**
     * Same dispatch as the empty-payload branch of onBindViewHolder; getItem must return non-null
     * for the position or the force-unwrap throws.
     */
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, i: Int) {
        if (getItemViewType(i) == 0) {
            (holder as VipFlatViewHolder).setContent(i, getItem(i)!!)
        } else {
            (holder as BrandViewHolder).setContent(i, getItem(i)!!)
        }
    }

    /**
     * Here i is the view type, which equals the position, so only position 0 gets the flat layout.
     */
    override fun onCreateCustomerViewHolder(parent: ViewGroup, i: Int): BaseRecyclerViewHolder {
        if (i == 0) {
            val binding = DataBindingUtil.inflate<ItemVipPackageFlatBinding>(mInflater, R.layout.item_vip_package_flat, parent, false)
            return VipFlatViewHolder(binding)

        }
        val binding = DataBindingUtil.inflate<ItemVipPackageBinding>(mInflater, R.layout.item_vip_package, parent, false)
        return BrandViewHolder(binding)
    }

    /**
     * An empty payload list means a full rebind; any payload at all, whatever its content,
     * triggers only setPart.
     */
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, i: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            if (getItemViewType(i) == 0) {
                (holder as VipFlatViewHolder).setContent(i, getItem(i)!!)
            } else {
                (holder as BrandViewHolder).setContent(i, getItem(i)!!)
            }
        } else {
            if (getItemViewType(i) == 0) {
                (holder as VipFlatViewHolder).setPart(i, getItem(i)!!)
            } else {
                (holder as BrandViewHolder).setPart(i, getItem(i)!!)
            }
        }
    }

    /**
     * Returning the position makes every row its own view type: 0 selects VipFlatViewHolder and
     * anything else selects BrandViewHolder. RecyclerView therefore only reuses a holder for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    inner class VipFlatViewHolder(mItemBinding: ItemVipPackageFlatBinding) : BaseRecyclerViewHolder(mItemBinding.root) {

        private var mBinding: ItemVipPackageFlatBinding

        init {
            mBinding = mItemBinding
        }

        fun setContent(i: Int, data: GoodsDataState) {
            // Flushes bindings still pending from a previous item before the new goodsData is
            // assigned.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.goodsData = data
            mBinding.root.isSelected = data.select
            mBinding.descText.setTextColor(Color.parseColor(if (data.select) "#FFFF4543" else "#FF925E34"))
            // The lambda captures i and data from this bind, and setPart does not replace it, so a
            // click reports the values of the last full bind. listener must be set before any
            // click, because it is force-unwrapped.
            mBinding.root.setOnClickListener {
                listener!!.onItemClick(i, data)
            }
        }

        /**
         * Touches only the selection visuals, using the same colour pair as setContent so both
         * bind paths agree.
         */
        fun setPart(i: Int, data: GoodsDataState) {
            if (mBinding != null) {
                mBinding.root.isSelected = data.select
                mBinding.descText.setTextColor(Color.parseColor(if (data.select) "#FFFF4543" else "#FF925E34"))
            }
        }

    }

    inner class BrandViewHolder(mItemBinding: ItemVipPackageBinding) : BaseRecyclerViewHolder(mItemBinding.root) {

        private var mBinding: ItemVipPackageBinding

        init {
            mBinding = mItemBinding
        }

        /**
         * Same order as VipFlatViewHolder.setContent, but here five text views switch colour with
         * data.select.
         */
        fun setContent(i: Int, data: GoodsDataState) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.goodsData = data
            mBinding.root.isSelected = data.select
            mBinding.titleText.setTextColor(Color.parseColor(if (data.select) "#FF804C27" else "#FF816752"))
            mBinding.priceText.setTextColor(Color.parseColor(if (data.select) "#FF804C27" else "#FF816752"))
            mBinding.oldPriceText.setTextColor(Color.parseColor(if (data.select) "#FFFF3200" else "#FF5D2D0D"))
            mBinding.countText.setTextColor(Color.parseColor(if (data.select) "#FFFF3200" else "#FFEFA46A"))
            mBinding.descText.setTextColor(Color.parseColor(if (data.select) "#FFFF3200" else "#FFEFA46A"))
            mBinding.root.setOnClickListener {
                listener!!.onItemClick(i, data)
            }
        }

        fun setPart(i: Int, data: GoodsDataState) {
            if (mBinding != null) {
                mBinding.root.isSelected = data.select
                mBinding.titleText.setTextColor(Color.parseColor(if (data.select) "#FF804C27" else "#FF816752"))
                mBinding.priceText.setTextColor(Color.parseColor(if (data.select) "#FF804C27" else "#FF816752"))
                mBinding.oldPriceText.setTextColor(Color.parseColor(if (data.select) "#FFFF3200" else "#FF5D2D0D"))
                mBinding.countText.setTextColor(Color.parseColor(if (data.select) "#FFFF3200" else "#FFEFA46A"))
                mBinding.descText.setTextColor(Color.parseColor(if (data.select) "#FFFF3200" else "#FFEFA46A"))
            }
        }

    }

    /**
     * Shared by both holder types through the inner-class reference; null until
     * setOnItemClickListener is called.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: GoodsDataState)
    }

}
