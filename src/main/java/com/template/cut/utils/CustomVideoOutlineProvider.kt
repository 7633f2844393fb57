/*
 * Gives a view a rounded-rectangle outline so that, when the view clips to its outline, its
 * content is drawn with rounded corners.
 */
package com.template.cut.utils

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

import com.alvaza.base.lib.utils.CoreUtils

/**
 * 剪裁圆角视频
 */
open class CustomVideoOutlineProvider(private val context: Context, private val mRadius: Float) :
    ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        // The outline spans the view's own bounds from 0,0, with mRadius converted through
        // CoreUtils.dip2px as the corner radius.
        outline.setRoundRect(Rect(0, 0, view.width, view.height), CoreUtils.dip2px(context, mRadius).toFloat())
    }
}
