/*
 * Lists balance detail records in one of two layouts, a balance row or a withdrawal row. Both
 * layouts are bound from the same CloudCutBalanceDetailsBean through setBalanceDetails.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.CloudCutBalanceDetailsBean
import com.template.cut.base.MoreTypeDataBindingAdapter
import com.template.cut.databinding.ItemCloudCutBalanceRecyclerItemBinding
import com.template.cut.databinding.ItemCloudCutWithdrawRecyclerItemBinding

class CloudCutBalanceDetailsAdapter(context: Context, val parentType: Int) :
    MoreTypeDataBindingAdapter<CloudCutBalanceDetailsBean, ItemCloudCutBalanceRecyclerItemBinding, ItemCloudCutWithdrawRecyclerItemBinding>(
        context,
        R.layout.item_cloud_cut_balance_recycler_item,
        R.layout.item_cloud_cut_withdraw_recycler_item,
        AdapterDifferReform.cloudCutBalanceDetailsAdapter
    ) {

    /**
     * All rows share the type passed as parentType. The caller therefore fixes which layout the
     * whole list uses when it creates the adapter, and one list cannot hold both kinds of row.
     */
    override fun getItemViewType(position: Int): Int {
        return parentType
    }

    override fun onBindItem(
        binding: ItemCloudCutBalanceRecyclerItemBinding,
        item: CloudCutBalanceDetailsBean,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        binding.setBalanceDetails(item)
    }

    override fun onBindItem2(
        binding: ItemCloudCutWithdrawRecyclerItemBinding,
        item: CloudCutBalanceDetailsBean,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        binding.setBalanceDetails(item)
    }

}
