/*
 * Binds MaterialCollegeCourseBean items to material_recycler_item rows. SimpleDataBindingAdapter
 * inflates the layout and calls onBindItem for each position. That method only sets the binding's
 * course variable, so the layout's own expressions fill the views.
 */
package com.template.cut.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.template.cut.R
import com.template.cut.base.MaterialCollegeCourseBean
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.MaterialRecyclerItemBinding

class MaterialResourceAdapter (context: Context) : SimpleDataBindingAdapter<MaterialCollegeCourseBean, MaterialRecyclerItemBinding>(context,
        R.layout.material_recycler_item,AdapterDifferReform.materialDataAdapter) {
    override fun onBindItem(binding: MaterialRecyclerItemBinding, item: MaterialCollegeCourseBean, holder: RecyclerView.ViewHolder?, position: Int) {
        binding.course = item
    }
}
