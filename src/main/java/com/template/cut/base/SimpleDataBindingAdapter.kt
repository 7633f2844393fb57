/*
 * Specialises BaseDataBindingAdapter for single-layout lists: the layout passed to the constructor
 * is returned for every position, and B fills both binding type arguments.
 */
package com.template.cut.base

import android.content.Context

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

abstract class SimpleDataBindingAdapter<M : Any, B : ViewDataBinding>(
    context: Context?,
    @param:LayoutRes private val layoutResId: Int,
    diffCallback: DiffUtil.ItemCallback<M>,
) : BaseDataBindingAdapter<M, B, B>(context, diffCallback) {

    @LayoutRes
    override fun getLayoutResId(position: Int): Int {
        return layoutResId
    }
}
