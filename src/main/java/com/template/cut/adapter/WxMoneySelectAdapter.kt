/*
 * Binds wallet money-select items into rows of a data-binding list adapter, with item comparison
 * taken from AdapterDifferReform.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.base.WxMoneySelectState
import com.template.cut.databinding.ItemWxMoneySelectBinding

class WxMoneySelectAdapter(context: Context) :
    SimpleDataBindingAdapter<WxMoneySelectState, ItemWxMoneySelectBinding>(
        context,
        R.layout.item_wx_money_select,
        AdapterDifferReform.wxMoneySelectAdapterDifferReform
    ) {
    override fun onBindItem(
        binding: ItemWxMoneySelectBinding,
        item: WxMoneySelectState,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        // Binding setup is limited to handing the whole state to the layout's wxMoneySelect
        // variable.
        binding.wxMoneySelect = item
    }
}
