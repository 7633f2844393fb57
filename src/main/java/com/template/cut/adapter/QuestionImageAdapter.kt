/*
 * Shows a list of plain strings, each used as an image address, in question_img_recycler_item
 * rows, compared through AdapterDifferReform.questionImgAdapter.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.QuestionImgRecyclerItemBinding

class QuestionImageAdapter(context: Context) : SimpleDataBindingAdapter<String, QuestionImgRecyclerItemBinding>(
    context,
    R.layout.question_img_recycler_item,
    AdapterDifferReform.questionImgAdapter
) {
    override fun onBindItem(binding: QuestionImgRecyclerItemBinding, item: String, holder: RecyclerView.ViewHolder?, position: Int) {
        // The string is passed to the layout unchanged as imageUrl.
        binding.imageUrl = item
    }
}
