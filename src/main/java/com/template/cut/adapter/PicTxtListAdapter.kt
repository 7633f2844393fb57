/*
 * Lists PicTxtBean items with the pic_txt_recycler_item layout through SimpleDataBindingAdapter,
 * using AdapterDifferReform.picTxtDiff to compare items.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.PicTxtBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.PicTxtRecyclerItemBinding

class PicTxtListAdapter(context: Context) : SimpleDataBindingAdapter<PicTxtBean, PicTxtRecyclerItemBinding>(context,
    R.layout.pic_txt_recycler_item,
    AdapterDifferReform.picTxtDiff) {
    override fun onBindItem(binding: PicTxtRecyclerItemBinding, item: PicTxtBean, holder: RecyclerView.ViewHolder, position: Int) {
        // The row receives only the bean, and any view content comes from the layout reading
        // picTxt.
        binding.picTxt = item
    }
}
