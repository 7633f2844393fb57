/*
 * Shows result videos in a list, inflating a data-bound row for each item and routing every bind
 * through BrandViewHolder. A bind with no payload runs setContent, which sets the bean, starts the
 * loading animation and wires the play icon. A bind that carries any payload runs setPart, which
 * only resets the bean and may stop the animation. Play-icon taps go to the listener passed to
 * setOnItemClickListener, which must be set before any tap.
 */
package com.template.cut.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.template.cut.R
import com.template.cut.base.BaseRecyclerAdapter
import com.template.cut.base.BaseRecyclerViewHolder
import com.template.cut.base.MyVideoBean
import com.template.cut.databinding.ItemResultVideosBinding

/**
 * The nullable context is forced with !!, so passing null throws at construction.
 */
class MyVideoAdapter(context: Context?) : BaseRecyclerAdapter<MyVideoBean>(context!!) {

    private var listener: OnItemClickListener? = null
    private var TAG = "MyVideoAdapter->"


    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {

        val binding =
            DataBindingUtil.inflate<ItemResultVideosBinding>(
                mInflater,
                R.layout.item_result_videos,
                parent,
                false
            );
        return BrandViewHolder(binding);
    }

    override fun onBindViewHolder(
        holder: com.template.cut.base.BaseRecyclerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        // Any non-empty payload list takes the lighter setPart path, whatever it contains.
        if (payloads.isEmpty()) {
            (holder as BrandViewHolder).setContent(position, getItem(position) as MyVideoBean);
        } else {
            (holder as BrandViewHolder).setPart(position, getItem(position) as MyVideoBean);
        }
    }

    /**
     * Performs the same full bind as the empty-payload case above.
     */
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position) as MyVideoBean);
    }


    inner class BrandViewHolder(itemBinding: ItemResultVideosBinding) :
        BaseRecyclerViewHolder(itemBinding.getRoot()) {

        private val mBinding: ItemResultVideosBinding? = itemBinding

        fun setContent(position: Int, data: MyVideoBean) {
            // Flushes bindings still queued from the previous item before the new bean is set.
            if (mBinding?.hasPendingBindings() == true) {
                mBinding?.executePendingBindings();
            }

            mBinding?.setVideoBean(data)

            mBinding?.loadingView?.playAnimation()
            mBinding?.playIcon?.setOnClickListener {
                // The position is captured at bind time, and listener is forced with !!, so a tap
                // with no listener set throws.
                listener!!.onItemClick(position, data)
            }
        }

        fun setPart(position: Int, data: MyVideoBean) {
            var mBinding: ItemResultVideosBinding
            // The local shadows the field, and a null binding ends the partial bind early.
            mBinding = this@BrandViewHolder.mBinding ?: return

            mBinding.setVideoBean(data)
            // Only a downStatus of 2 cancels the loading view's animation; other statuses leave it as the
            // last full bind set it.
            if (data.downStatus == 2) {
                mBinding.loadingView.cancelAnimation()
            }


        }

    }

    //点击监听
    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: MyVideoBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
