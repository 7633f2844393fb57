/*
 * Lists SYJAiTaskInfo results as syj_ai_txt_recycler_item rows. Each row shows a label numbered
 * from 1, and its first text view can scroll inside the list. A touch listener stops the
 * RecyclerView from taking over drags that start on that text.
 */
package com.template.cut.adapter

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.SYJAiTaskInfo
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.SyjAiTxtRecyclerItemBinding

class SyjAiTxtTaskAdapter(context: Context) :
    SimpleDataBindingAdapter<SYJAiTaskInfo, SyjAiTxtRecyclerItemBinding>(
        context, R.layout.syj_ai_txt_recycler_item,
        AdapterDifferReform.syjAiTaskAdapter
    ){
    override fun onBindItem(
        binding: SyjAiTxtRecyclerItemBinding,
        item: SYJAiTaskInfo,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.taskInfo = item
        // The label counts from one, so position 0 shows 1.
        binding.secondText.text =("AI生成火爆文案" + (1+position))
        // This lets firstText scroll its own content when it is taller than its bounds.
        binding.firstText.movementMethod = ScrollingMovementMethod()
        // Down and move ask the parent not to intercept, so a drag on the text scrolls the text
        // instead of the list. Up hands control back to the parent.
        binding.firstText.setOnTouchListener({ v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_MOVE) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }

            // Returning false leaves the event to the TextView, which then does the scrolling.
            false
        })
    }

}
