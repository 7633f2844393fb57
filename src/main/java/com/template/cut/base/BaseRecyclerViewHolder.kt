/*
 * The constructor throws NullPointerException when given a null view.
 */
package com.template.cut.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseRecyclerViewHolder(
    view : View?
) : RecyclerView.ViewHolder(view!!)
