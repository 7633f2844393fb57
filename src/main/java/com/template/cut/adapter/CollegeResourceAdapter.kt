/*
 * Binds MaterialCollegeCourseBean courses into college_course_recycler_item rows.
 * SimpleDataBindingAdapter gets the layout and AdapterDifferReform.materialDataAdapter.
 */
package com.template.cut.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.MaterialCollegeCourseBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.CollegeCourseRecyclerItemBinding

class CollegeResourceAdapter(context: Context) : SimpleDataBindingAdapter<MaterialCollegeCourseBean,
        CollegeCourseRecyclerItemBinding>(context, R.layout.college_course_recycler_item, AdapterDifferReform.materialDataAdapter){
    override fun onBindItem(
        binding: CollegeCourseRecyclerItemBinding,
        item: MaterialCollegeCourseBean,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
            // This is the only value set here; the layout's binding expressions on item fill the
            // row's views.
            binding.item = item;
    }


}
