/*
 * Extension functions that make the status bar transparent, let content draw beneath it, and paint
 * their own status-bar-high view in its place. The plain and drawer paths first call
 * transparentStatusBar. applyStatusBarColor then finds or creates a view tagged TAG_STATUS_BAR, so
 * repeated calls recolour one view rather than stacking new ones. The image path lays out
 * fullscreen and adds a black overlay found by FAKE_TRANSLUCENT_VIEW_ID. It moves one chosen view
 * down by the bar height, and a view tag stops it moving twice. The light-mode helpers set or
 * clear one systemUiVisibility bit and leave the others alone.
 */
package com.template.cut.reform

import android.annotation.TargetApi
import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import com.template.cut.R

/**
 * Android 6.0以后才能把状态栏设置成浅色模式，也就是状态栏内容变成深色。
 */
private val FAKE_TRANSLUCENT_VIEW_ID = R.id.statusbarutil_translucent_view
/**
 * Key for the view tag that marks a view as already moved down by the status bar height.
 */
private const val TAG_KEY_HAVE_SET_OFFSET = -123
private const val TAG_STATUS_BAR = "TAG_STATUS_BAR"
/**
 * Alpha out of 255 for the black overlay, so 112 gives roughly 44% opaque black.
 */
private const val DEFAULT_STATUS_BAR_ALPHA = 112
private var FAKE_STATUS_BAR_VIEW_ID = R.id.statusbarutil_fake_status_bar_view

/**
 * Makes the system bar transparent before adding the fake bar, so the fake bar's colour is what
 * shows. Returns the fake view so the caller can keep changing it.
 */
fun Activity.setStatusBarColor(@ColorInt color: Int, translucent: Boolean = false): View {
    transparentStatusBar(this)
    return applyStatusBarColor(this, color, translucent)
}

/**
 * 设置状态栏颜色。
 * 一个状态栏高度的 FakeStatusBarView 会添加到DecorView（translucent 为 false 时是 content）布局中，并且有Tag: TAG_STATUS_BAR。
 */
private fun applyStatusBarColor(activity: Activity, @ColorInt color: Int, translucent: Boolean): View {
    // When translucent is false, the bar goes into the content frame. When it is true, it goes
    // into the window's decor view.
    val decorView = if (translucent) activity.window.decorView else activity.findViewById<View>(android.R.id.content)
    val decorViewGroup = decorView as ViewGroup
    // Reuses a view tagged by an earlier call, so calling this again only changes the colour.
    var fakeStatusBarView = decorViewGroup.findViewWithTag<View>(TAG_STATUS_BAR)
    if (fakeStatusBarView != null) {
        // Shows the view again if hideStatusBarView hid it on the drawer's translucent path.
        if (fakeStatusBarView.visibility == View.GONE) {
            fakeStatusBarView.visibility = View.VISIBLE
        }
        fakeStatusBarView.setBackgroundColor(color)
    } else {
        fakeStatusBarView = createStatusBarView(activity, color)
        decorViewGroup.addView(fakeStatusBarView)
    }
    return fakeStatusBarView
}

private fun createStatusBarView(activity: Activity, @ColorInt color: Int): View {
    val statusBarView = View(activity)
    // Full width and exactly one status bar high, read from system resources.
    val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight())
    statusBarView.layoutParams = params
    statusBarView.setBackgroundColor(color)
    statusBarView.tag = TAG_STATUS_BAR
    return statusBarView
}

/**
 * Hides instead of removing, so the next applyStatusBarColor can find the tagged view and reuse
 * it.
 */
private fun hideStatusBarView(activity: Activity) {
    val decorViewGroup = activity.window.decorView as ViewGroup
    val fakeStatusBarView = decorViewGroup.findViewWithTag<View>(TAG_STATUS_BAR)
    if (fakeStatusBarView == null) {
        return
    }
    fakeStatusBarView.visibility = View.GONE
}

@TargetApi(value = Build.VERSION_CODES.KITKAT)
private fun clearPreviousSetting(activity: Activity) {
    val decorView = activity.window.decorView
    val decorViewGroup = decorView as ViewGroup
    val fakeStatusBarView = decorViewGroup.findViewById<View>(FAKE_STATUS_BAR_VIEW_ID)
    if (fakeStatusBarView != null) {
        decorViewGroup.removeView(fakeStatusBarView)
        val rootView: View = (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        (rootView as ViewGroup).setPadding(0, 0, 0, 0)
    }
}

private fun setTranslucentForImageView(activity: Activity, statusBarAlpha: Int, needOffsetView: View?) {
    // Window setup comes first, so the content is laid out under the bar before the overlay is
    // added.
    setTransparentForWindow(activity)
    addTranslucentView(activity, statusBarAlpha)
    needOffsetView?.let {
        // 已经下移过状态栏高度的 View 不再重复偏移
        val haveSetOffset = it.getTag(TAG_KEY_HAVE_SET_OFFSET)
        // The early return leaves the whole function, because let is inline. Example: topMargin 10
        // with a 63 px bar becomes 73 on the first call and stays 73 afterwards.
        if (haveSetOffset != null && haveSetOffset as Boolean) {
            return
        }
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + getStatusBarHeight(), layoutParams.rightMargin, layoutParams.bottomMargin)
        needOffsetView.setTag(TAG_KEY_HAVE_SET_OFFSET, true)
    }
}


/**
 * 把 Activity 的状态栏设置成透明。
 */
private fun setTransparentForWindow(activity: Activity) {
    activity.window.statusBarColor = Color.TRANSPARENT
    // Replaces every systemUiVisibility flag, which also clears light status bar mode, unlike
    // transparentStatusBar.
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

private fun addTranslucentView(activity: Activity, statusBarAlpha: Int) {
    val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
    // Looks the overlay up by id, so later calls only change its alpha.
    var fakeTranslucentView = contentView.findViewById<View>(FAKE_TRANSLUCENT_VIEW_ID)
    if (fakeTranslucentView != null) {
        if (fakeTranslucentView.visibility == View.GONE) {
            fakeTranslucentView.visibility = View.VISIBLE
        }
        fakeTranslucentView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
    } else {
        contentView.addView(createTranslucentStatusBarView(activity, statusBarAlpha))
    }
}

private fun createTranslucentStatusBarView(activity: Activity, statusBarAlpha: Int): View {
    val statusBarView = View(activity)
    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight())
    statusBarView.layoutParams = params
    statusBarView.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0))
    statusBarView.id = FAKE_TRANSLUCENT_VIEW_ID
    return statusBarView
}


/**
 * 状态栏高度，从系统资源中读取。
 */
fun getStatusBarHeight(): Int {
    // Reads the dimen again on every call with no caching. If the identifier resolves to 0,
    // getDimensionPixelSize throws Resources.NotFoundException.
    val sLastStatusBarHeight: Int
    val resources = Resources.getSystem()
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    sLastStatusBarHeight = resources.getDimensionPixelSize(resourceId)
    return sLastStatusBarHeight
}

/**
 * 根据DecorView中的一个子View获取Activity。
 */
private fun getActivityByView(view: View): AppCompatActivity? {
    var ctx = view.context
    // Walks the chain of base contexts until it reaches an AppCompatActivity. A plain Activity, or
    // a context that is not a ContextWrapper, gives null.
    while (ctx is ContextWrapper) {
        if (ctx is AppCompatActivity) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    Log.e("ActivityStatusBar:", "这个context不属于当前activity啊.")
    return null
}

/**
 * 状态栏透明
 */
private fun transparentStatusBar(activity: Activity) {
    // Without this flag the window ignores statusBarColor.
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // 只保留当前的浅色状态栏标志，内容延伸到状态栏下方
    val lightStatusBarFlag = activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    // Rebuilding the value from only the light flag drops all other flags, such as LAYOUT_STABLE.
    activity.window.decorView.systemUiVisibility = lightStatusBarFlag or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    activity.window.statusBarColor = Color.TRANSPARENT
}


/**
 * 状态栏是否为浅色模式（状态栏内容为深色）。
 */
fun Activity.isStatusBarLightMode(): Boolean = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0

/**
 * 设置状态栏浅色模式：isLight 为 true 时状态栏内容变成深色，状态栏本身颜色不变。
 */
fun Activity.setStatusBarLightMode(isLight: Boolean) = window.setStatusBarLightMode(isLight)

/**
 * 状态栏浅色模式设置
 */
fun Window.setStatusBarLightMode(isLight: Boolean) {
    decorView.apply {
        // The OR sets the light bit, and the AND with its inverse clears it, so the other flags
        // are kept.
        systemUiVisibility = if (isLight) systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

/**
 * Uses the default alpha of 112.
 */
fun Activity.setTranslucentForImageViewInFragment(view: View?) = setTranslucentForImageViewInFragment(DEFAULT_STATUS_BAR_ALPHA, view)

fun Activity.setTranslucentForImageViewInFragment(statusBarAlpha: Int, needOffsetView: View?) {
    setTranslucentForImageView(this, statusBarAlpha, needOffsetView)
}

/**
 * DrawerLayout+侧拉栏，绘制状态栏。
 */
fun Activity.setStatusBarColor4Drawer(drawer: DrawerLayout, fakeStatusBar: View, @ColorInt color: Int, translucent: Boolean = false) {
    val activity = getActivityByView(fakeStatusBar)
    // Stops if the fake bar's context is not an AppCompatActivity.
    val decorView = activity ?: return

    transparentStatusBar(decorView)
    // Turning off fitsSystemWindows on the drawer and on each child removes the top inset padding,
    // so content reaches under the bar where fakeStatusBar sits.
    drawer.fitsSystemWindows = false
    // Calls the View overload below, which sizes and colours the caller's own bar view.
    setStatusBarColor(fakeStatusBar, color)
    for (i in 0 until drawer.childCount) {
        drawer.getChildAt(i).fitsSystemWindows = false
    }
    if (translucent) {
        // Translucent hides the tagged bar. Otherwise a tagged bar in the content frame is added
        // or recoloured with the same colour.
        hideStatusBarView(decorView)
    } else {
        decorView.setStatusBarColor(color, false)
    }
}

fun Activity.setStatusBarColor(fakeStatusBar: View, @ColorInt color: Int) {
    // The Activity found here only acts as a guard. The later steps work on the receiver.
    getActivityByView(fakeStatusBar) ?: return

    transparentStatusBar(this)
    fakeStatusBar.visibility = View.VISIBLE
    // The view must already have layout params, so it has to come from a layout or have been added
    // before.
    val layoutParams = fakeStatusBar.layoutParams
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    layoutParams.height = getStatusBarHeight()
    fakeStatusBar.setBackgroundColor(color)
}
