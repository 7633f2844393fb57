/*
 * ViewPager whose paging by touch can be switched off through isScrollble.
 */
package com.template.cut.widght

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class MyViewPager : ViewPager {

   /**
    * False by default, so touch paging is off until set true.
    */
   var isScrollble=false
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!isScrollble) {
            // Not intercepting lets child views still get their touches.
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }

    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!isScrollble) {
            // Consumes every touch reaching the pager so the base never starts a drag.
            true
        } else {
            super.onTouchEvent(ev)
        }
    }
}
