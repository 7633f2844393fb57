/*
 * Lists FriendsData in item_fiends rows. Each row gets its friends variable, and nameView is shown
 * or hidden by isShowDetails.
 */
package com.template.cut.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.template.cut.R
import com.template.cut.base.FriendsData
import com.template.cut.base.SimpleDataBindingAdapter
import com.template.cut.databinding.ItemFiendsBinding

class DetailsFriendsAdapter(context: Context, val isShowDetails: Boolean = true): SimpleDataBindingAdapter<FriendsData, ItemFiendsBinding>(
    context, R.layout.item_fiends, AdapterDifferReform.detailsFriendsAdapter){
    override fun onBindItem(
        binding: ItemFiendsBinding,
        item: FriendsData,
        holder: RecyclerView.ViewHolder?,
        position: Int
    ) {
        binding.friends = item;
        // GONE takes the name out of the layout rather than only hiding it. It is set on every
        // bind, so reused rows always match the flag.
        binding.nameView.visibility = if(isShowDetails) View.VISIBLE else View.GONE

    }

}
