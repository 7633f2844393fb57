/*
 * Feeds a banner carousel with poster images. Each page is an ImageView that fills the page, and
 * Glide loads the PosterBean url into it with center cropping.
 */
package com.template.cut.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.template.cut.base.PosterBean
import com.youth.banner.adapter.BannerAdapter

@Suppress("DEPRECATION")
class ImageAdapter(data: ArrayList<PosterBean>) : BannerAdapter<PosterBean, ImageAdapter.BannerViewHolder>(data) {
    /**
     * The ImageView is the item's root view as well as the only view it holds.
     */
    class BannerViewHolder(@NonNull var imageView: ImageView) :
        RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder? {
        /**
         * MATCH_PARENT in both directions makes the image fill its banner page.
         */
        val imageView = ImageView(parent.context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: PosterBean, position: Int, size: Int) {
        // Center crop fills the whole view and trims the overflow, so pages are never letterboxed.
        val requestOptions = RequestOptions().centerCrop()
        Glide.with(holder.imageView.context)
            .load(data.url)
            .apply(requestOptions)
            .into(holder.imageView)
    }
}
