/*
 * Shows a user's CloudCutTaskResultBean works in a list. Each bound row gets its bean for the
 * layout's bindings. Two text views then get labels that StringUtils.matcherSearchTitle builds
 * from a colour string, the full label and the commission value inside it.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.CloudCutTaskResultBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.CloudCutUserWorkRecyclerItemBinding
import com.template.cut.utils.StringUtils

class CloudCutUserWorksAdapter (context: Context) : SimpleDataBindingAdapter<CloudCutTaskResultBean,CloudCutUserWorkRecyclerItemBinding>(
    context,
    R.layout.cloud_cut_user_work_recycler_item,
    AdapterDifferReform.cloudCutTaskResultAdapter
){
    override fun onBindItem(
        binding: CloudCutUserWorkRecyclerItemBinding,
        item: CloudCutTaskResultBean,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        binding.resultBean = item
        // Here the formatted values are read as properties, while the task list adapter calls
        // getters on CloudCutTaskBean.
        binding.nameView.text = StringUtils.matcherSearchTitle("#FFDC7F0B","佣金${item.formatCommissionRate}",item.formatCommissionRate)
        binding.levelView.text = StringUtils.matcherSearchTitle("#FFFF3200","红包${item.formatCommissionMoneyStr}元",item.formatCommissionMoneyStr)
    }
}
