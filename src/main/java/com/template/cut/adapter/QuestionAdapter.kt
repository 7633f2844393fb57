/*
 * Renders QuestionBean items as question_recycler_item rows through SimpleDataBindingAdapter, with
 * AdapterDifferReform.questionDataAdapter passed in for item comparison.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.QuestionBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.QuestionRecyclerItemBinding

class QuestionAdapter(context: Context) :
    SimpleDataBindingAdapter<QuestionBean, QuestionRecyclerItemBinding>(context,
        R.layout.question_recycler_item, AdapterDifferReform.questionDataAdapter){
    override fun onBindItem(binding: QuestionRecyclerItemBinding, item: QuestionBean, holder: RecyclerView.ViewHolder, position: Int) {
        // The whole row is driven by this one binding variable, and no view is touched directly.
        binding.question = item
    }

}
