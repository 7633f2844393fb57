/*
 * Feeds a Banner from a list of image strings. onCreateHolder makes a bare ImageView that fills
 * the page. onBindView has Glide load that page's string into the view, cropped to fill it.
 */
package com.template.cut.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.adapter.BannerAdapter

class CutTaskImageAdapter(mDatas: List<String>) :
    BannerAdapter<String, CutTaskImageAdapter.BannerViewHolder>(mDatas) {
    override fun onBindView(holder: BannerViewHolder, data: String, position: Int, size: Int) {
        val requestOptions: RequestOptions = RequestOptions()
            .centerCrop()

        // The request is tied to the image view's context. Loading into a reused view replaces any
        // earlier request on that view, so a recycled page takes the new item's image.
        Glide.with(holder.imageView.context)
            .load(data)
            .apply(requestOptions)
            .into(holder.imageView)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder? {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(imageView)
    }


    class BannerViewHolder(var imageView: ImageView) :
        RecyclerView.ViewHolder(imageView) {

    }

}
