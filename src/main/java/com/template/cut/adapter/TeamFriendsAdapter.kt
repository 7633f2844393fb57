/*
 * Lists FriendsData rows on top of BaseRecyclerAdapter, inflating item_my_friends through data
 * binding into an inner BrandViewHolder. A full bind, with no payloads, calls setContent. That
 * binds the data, shows the name only for a nonzero friendId, and sends name and avatar taps to
 * the listener with index 0 and 1. A bind with payloads calls setPart, whose body is empty, so the
 * row's views stay as they were.
 */
package com.template.cut.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.template.cut.R
import com.template.cut.base.BaseRecyclerAdapter
import com.template.cut.base.BaseRecyclerViewHolder
import com.template.cut.base.FriendsData
import com.template.cut.databinding.ItemMyFriendsBinding

/**
 * A null context throws NullPointerException here, at construction.
 */
class TeamFriendsAdapter(context: Context?) :
    BaseRecyclerAdapter<FriendsData>(context!!) {
    /**
     * Must be set before any row is tapped, because the click handlers dereference it with !!.
     */
    private var listener:OnItemClickListener?=null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        customViewType: Int
    ): BaseRecyclerViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val mItemBinding = DataBindingUtil.inflate<ItemMyFriendsBinding>(
            mInflater, R.layout.item_my_friends,
            parent,false)

        return BrandViewHolder(mItemBinding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val viewHolder = holder as BrandViewHolder
        // A null item from getItem throws here instead of binding an empty row.
        val data = getItem(position)!!
        viewHolder.setContent(position,data)
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind; any payload takes the partial setPart path.
        if(payloads.isNullOrEmpty()) {
            val viewHolder = holder as BrandViewHolder
            val data = getItem(position)!!
            viewHolder.setContent(position, data)
        }else{
            val viewHolder = holder as BrandViewHolder
            val data = getItem(position)!!
            viewHolder.setPart(position,data)
        }
    }

    inner class BrandViewHolder(mItemBinding: ItemMyFriendsBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: ItemMyFriendsBinding = mItemBinding
        fun setPart(position: Int,data: FriendsData){
        }
        fun setContent(position: Int,data: FriendsData) {
            // Pending bindings are flushed before the new data is assigned.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.friendsData = data
            // For example, friendId 0 gives GONE and friendId 12 gives VISIBLE.
            mBinding.nameText.visibility = if(data.friendId!=0) View.VISIBLE else View.GONE
            mBinding.nameText.setOnClickListener {
                // Index 0 marks a tap on the name and index 1 a tap on the avatar; both pass the
                // position captured at bind time.
                listener!!.onItemClick(position,data,0)
            }
            mBinding.avatar.setOnClickListener {
                listener!!.onItemClick(position,data,1)
            }

        }



    }

    /**
     * index tells which view was tapped: 0 for the name, 1 for the avatar.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int,data : FriendsData,index:Int);
    }
}
