/*
 * Keeps its rows in list and leaves view holders to subclasses through the two abstract methods.
 */
package com.template.cut.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a plain list that subclasses fill through their own view holders.
 */
abstract class BaseRecyclerAdapter<T>(context: Context) : RecyclerView.Adapter<BaseRecyclerViewHolder>() {

    val mInflater: LayoutInflater = LayoutInflater.from(context)

    var list: MutableList<T>? = null

    /**
     * Shows the given rows instead of the current ones.
     */
    fun refreshList(newList: List<T>?) {
        // The rows are copied, so later edits to the caller's list do not change what is shown
        // without a refresh. A null list clears the rows and the count becomes 0.
        list = newList?.let { ArrayList(it) }
        // The whole list is redrawn without item animations, because no diff is done.
        notifyDataSetChanged()
    }

    /**
     * A position out of range, or a null list, returns null instead of throwing.
     */
    fun getItem(position: Int): T? = list?.getOrNull(position)

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder =
        onCreateCustomerViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) =
        onBindCustomerViewHolder(holder, position)

    abstract fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder

    abstract fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int)
}
