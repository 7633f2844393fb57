/*
 * Binds CutTaskListBean items into cut_task_recycler_item rows. For the channel getChannel
 * reports, the title is adjusted before the bean goes to the binding.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.CutTaskListBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.CutTaskRecyclerItemBinding
import com.template.cut.reform.getChannel

class CutTaskAdapter(val context: Context) : SimpleDataBindingAdapter<CutTaskListBean, CutTaskRecyclerItemBinding>(
    context, R.layout.cut_task_recycler_item, AdapterDifferReform.cutTaskAdapter){
    override fun onBindItem(
        binding: CutTaskRecyclerItemBinding,
        item: CutTaskListBean,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        //快手渠道时,去掉标题中的“抖音”
        if(getChannel(context) == "kuaishou"){
            // replace writes back into the bean itself, so the shortened title stays in the list's
            // data. Later binds find nothing left to remove.
            item.title = item.title.replace("抖音","")
        }
        binding.item = item;
    }

}
