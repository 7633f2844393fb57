/*
 * Binds image task records into a RecyclerView that shows either a grid or a linear item layout,
 * and the parentIndex given at construction picks that layout for the whole list. Grid rows get
 * the description text and an image sized to half the usable screen width, keeping the source
 * aspect ratio. Linear rows hand the whole bean to the layout's data binding.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.template.cut.R
import com.template.cut.base.AiImgTaskBean
import com.template.cut.base.MoreTypeDataBindingAdapter
import com.template.cut.databinding.ImgRecordGridRecyclerItemBinding
import com.template.cut.databinding.ImgRecordLinearRecyclerItemBinding

class AiImgRecordAdapter(context: Context?, val parentIndex: Int) :
    MoreTypeDataBindingAdapter<AiImgTaskBean, ImgRecordGridRecyclerItemBinding, ImgRecordLinearRecyclerItemBinding>(
        context!!,
        R.layout.img_record_grid_recycler_item,
        R.layout.img_record_linear_recycler_item,
        AdapterDifferReform.aiImgRecordAdapter
    )
{
    /**
     * Every position reports the same type, so one list never mixes the two layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return parentIndex
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {

        // An empty payload list means a full bind, which is left to the base class.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }
        else {
            if (holder.itemViewType == 2) {
                val binding = DataBindingUtil.getBinding<ImgRecordGridRecyclerItemBinding>(holder.itemView)
            }
            else {
                val binding = DataBindingUtil.getBinding<ImgRecordLinearRecyclerItemBinding>(holder.itemView)
            }
        }
    }


    override fun onBindItem(binding: ImgRecordGridRecyclerItemBinding, data: AiImgTaskBean, holder: RecyclerView.ViewHolder, position: Int) {
        binding.primaryText.text = data.description

        // 两列网格：图片宽度为屏幕宽度减去间距的一半，高度按原图比例缩放
        var layoutParams = binding.imageView.layoutParams
        // On a 1080px screen at density 3, 18dp is 54px, which gives (1080 - 54) / 2 = 513px per
        // column.
        val sWidth =
            (CommonUtil.getScreenWidth(binding.imageView.context) - CommonUtil.dip2px(
                binding.imageView.context,
                18f
            )) / 2
        layoutParams.width = sWidth
        // Adding 0f makes the division floating point. For example, a 513px column and a
        // 1026px-wide image give 0.5, so a 1500px-tall image becomes 750px tall.
        val ratio = (layoutParams.width + 0f) / data.width
        val hei = data.height * ratio
        layoutParams.height = hei.toInt()
        binding.imageView.layoutParams = layoutParams
        // The override makes Glide load the image at the size computed above, and the placeholder
        // shows until loading finishes.
        Glide.with(binding.imageView.context).load(data.image).placeholder(R.drawable.icon_example_placeholder)
            .override(layoutParams.width, layoutParams.height).into(binding.imageView)
    }

    override fun onBindItem2(binding: ImgRecordLinearRecyclerItemBinding, item: AiImgTaskBean, holder: RecyclerView.ViewHolder, position: Int) {
        binding.setTaskBean(item)
    }


}
