package com.template.cut.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.CourseBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemCourse2Binding

/**
 * Course rows with a row of star icons showing the difficulty.
 */
class CourseAdapter(context: Context) :
    SimpleDataBindingAdapter<CourseBean, ItemCourse2Binding>(
        context,
        R.layout.item_course2,
        AdapterDifferReform.courseAdapterDifferReform
    ) {
    override fun onBindItem(
        binding: ItemCourse2Binding,
        item: CourseBean,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        binding.course = item
        // The star container is expected to hold only ImageView children, at least as many as the
        // highest difficulty index.
        val level =  holder.itemView.findViewById<LinearLayoutCompat>(R.id.item_course_startNumber) as ViewGroup
        // Only the first startNumber stars are lit; the others are set back to the layout's unlit
        // star, so a reused row does not keep stars lit for an earlier item.
        var startNumber =item.difficultyIndex
        for(index in 0 until level.childCount){
            (level.getChildAt(index) as ImageView).setImageResource(
                if (index < startNumber) R.drawable.icon_level_light else R.drawable.icon_level_def)
        }
    }
}
