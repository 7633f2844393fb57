/*
 * Binds each DetailedStates row into item_money_details through the shared data-binding adapter,
 * diffed with AdapterDifferReform's callback. After setting the binding variable it replaces the
 * title text with the amount converted from hundredths to two decimals, so 1234 shows as +12.34.
 */
package com.template.cut.adapter

import android.annotation.SuppressLint
import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.DetailedStates
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemMoneyDetailsBinding

import java.text.DecimalFormat

class DetailsMoneyAdapter(context: Context) : SimpleDataBindingAdapter<DetailedStates,ItemMoneyDetailsBinding>(context,
    R.layout.item_money_details,
    AdapterDifferReform.detailsMoneyAdapter){

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        binding: ItemMoneyDetailsBinding,
        item: DetailedStates,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.details = item
        // classification 5 is shown without a leading "+"
        binding.titleView.text = (if (item.classification==5)"" else "+") + DecimalFormat("0.00").format(item.amount * 1.0 / 100.toDouble())
    }
}
