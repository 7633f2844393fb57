/*
 * Binds DistrDataStates rows into item_distr_viewdata. When the information text contains the
 * fixed marker phrase, the amount view gets a copy of that text with part of it colored.
 */
package com.template.cut.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemDistrViewdataBinding
import com.template.cut.ui.fragment.DistrDataStates

class DistriViewDataAdapter (context: Context) : SimpleDataBindingAdapter<DistrDataStates,ItemDistrViewdataBinding>(context,
    R.layout.item_distr_viewdata,
    AdapterDifferReform.distriviewDataAdapterDifferReform){
    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        binding: ItemDistrViewdataBinding,
        item: DistrDataStates,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.states = item
        if (item.infomation.contains("已成功提现")) {
            // highlight the text after the fixed five-character prefix, excluding the last character
            val string = SpannableString(item.infomation)
            // The span runs from index 5 up to length minus 1, exclusive at both ends. For a
            // 12-character text this colors characters 5 through 10 and leaves the last one in the
            // default color.
            string.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF1949")), 5, item.infomation.length-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.amountView.text = string
        }
    }
}
