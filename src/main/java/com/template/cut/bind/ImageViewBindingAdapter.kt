/*
 * Maps data-binding attributes on an ImageView to Glide loads or to plain setters. Each Glide
 * adapter starts a request from the view's own context, picks its placeholder, error drawable,
 * cropping or fixed size, and loads the result into the same view. The other adapters set a
 * resource, a drawable or a background color directly. No state is kept between calls, so each
 * binding update stands alone.
 */
package com.template.cut.bind

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.template.cut.R
import com.template.cut.base.PosterBean
import com.alvaza.base.lib.utils.CoreUtils

import kotlin.jvm.JvmStatic

/**
 * 主要目的： 图片相关的工具类
 */
class ImageViewBindingAdapter {

    companion object {

        /**
         * url 路径的
         */
        @BindingAdapter("glideUrl")
        @JvmStatic
        fun glideUrls(img: ImageView, url: String?) {
            // A null url still goes through Glide with the default placeholder and center crop,
            // but without an error drawable.
            if (url == null) Glide.with(img.context).load("").placeholder(R.drawable.icon_glide_defualt_img)
                .centerCrop().into(img)
            else
                Glide.with(img.context).load(url).centerCrop().placeholder(R.drawable.icon_glide_defualt_img)
                    .error(R.drawable.icon_glide_defualt_img).into(img)
        }

        /**
         * 素材图片，宽高都有效时按宽高加载
         */
        @BindingAdapter("glideMaterialUrl")
        @JvmStatic
        fun glideMaterialUrls(img: ImageView, bean: PosterBean?) {
            // A null bean sets no placeholder or error drawable, unlike the other branches.
            if (bean == null) Glide.with(img.context).load("")
                .centerCrop()
                .into(img)
            else if (bean.w == 0 || bean.h == 0)
                // If either side is 0, Glide sizes the load from the view; if both are set,
                // override decodes at exactly that size, e.g. w=300, h=400 gives a 300×400 pixel
                // image.
                Glide.with(img.context).load(bean.url).placeholder(R.drawable.icon_glide_defualt_img)
                    .error(R.drawable.icon_glide_defualt_img).into(img)
            else
                Glide.with(img.context).load(bean.url).placeholder(R.drawable.icon_glide_defualt_img)
                    .error(R.drawable.icon_glide_defualt_img)
                    .override(bean.w, bean.h).into(img)

        }

        /**
         * url 路径
         */
        @BindingAdapter("glideUrlNoCrop")
        @JvmStatic
        fun glideUrlNoCrop(img: ImageView, url: String?) {
            // Same rules as glideUrl but without centerCrop, so the view's own scaleType decides
            // the fit.
            if (url == null) Glide.with(img.context).load("").placeholder(R.drawable.icon_glide_defualt_img)
                .into(img)
            else
                Glide.with(img.context).load(url).placeholder(R.drawable.icon_glide_defualt_img)
                    .error(R.drawable.icon_glide_defualt_img).into(img)
        }

        /**
         * 加载 gif
         */
        @BindingAdapter("glideGifUrl")
        @JvmStatic
        fun glideGifUrls(img: ImageView, url: String?) {
            // No placeholder or error drawable; the url, null included, goes to Glide unchanged.
            Glide.with(img.context).asGif().load(url).into(img)
        }

        /**
         * 加载 我的头像
         */
        @BindingAdapter("glideHeaderUrl")
        @JvmStatic
        fun glideheaderUrls(img: ImageView, url: String?) {
            // The avatar drawable serves as both placeholder and error image, so a null or failing
            // url shows it.
            Glide.with(img.context).load(url).placeholder(R.drawable.img_my_avatar)
                .error(R.drawable.img_my_avatar).into(img)
        }

        /**
         * 加载成功图片径 错误路径
         */
        @BindingAdapter(value = ["glideUrls", "glideUrlPlace", "glideRadius"], requireAll = false)
        @JvmStatic
        fun glideUrls(img: ImageView, url: String?, drawable: Drawable?, radius: Float = 0f) {
            // Because requireAll is false, binding passes 0 for a missing glideRadius and null for
            // a missing url or drawable, so an absent radius takes the else branch.
            if (radius > 0) {
                // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped
                // bitmap; the radius goes through CoreUtils.dip2px first. This branch sets no
                // error drawable.
                Glide.with(img.context).load(url).placeholder(drawable).apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(
                            CoreUtils.dip2px(
                                img.context,
                                radius
                            )
                        )
                    )
                )
                    .into(img)
            } else {
                // The bound drawable is both placeholder and error image here.
                Glide.with(img.context).load(url).placeholder(drawable).error(drawable)
                    .into(img)
            }
        }


        @BindingAdapter("bindSrc")
        @JvmStatic
        fun setImgViewImg(img: ImageView, src: Int) {
            // src is a drawable resource id.
            img.setImageResource(src)
        }

        @BindingAdapter("bindDra")
        @JvmStatic
        fun setImgViewImg(img: ImageView, src: Drawable) {
            img.setImageDrawable(src)
        }

        @BindingAdapter("imageBackColor")
        @JvmStatic
        fun setImgViewColor(img: ImageView, color: Int) {
            // color is a color resource id resolved through Context.getColor, not a raw ARGB
            // value.
            img.setBackgroundColor(img.context.getColor(color))
        }
    }

}
