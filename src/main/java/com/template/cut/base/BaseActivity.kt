/*
 * A common base screen that routes navigation through login and VIP checks, packs typed extras
 * into Intents, reuses one loading dialog, wires shared-element enter transitions, hides the
 * keyboard and requests storage permissions. Navigation goes through gotoActivity, which picks a
 * target or a dialog and then uses intentValues to copy each pair into the Intent before starting
 * it. The loading dialog, the cached InputMethodManager and the ViewModelScope are per-instance
 * state kept across calls. onCreate styles the status bar before super.onCreate and registers
 * NetworkStateManager as a lifecycle observer.
 */
package com.template.cut.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.transition.Transition
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModel
import com.template.cut.R
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.net.NetworkStateManager
import com.template.cut.reform.setStatusBarColor
import com.template.cut.reform.setStatusBarLightMode
import com.template.cut.ui.activity.ConsultActivity
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.PhoneLoginActivity
import com.template.cut.ui.activity.VipActivity
import com.template.cut.ui.activity.getObject
import com.template.cut.utils.LoadingDialog2
import com.template.cut.utils.LoadingUtils
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.needPhoneLogin
import com.template.cut.viewmodel.ViewModelScope
import java.io.Serializable

abstract class BaseActivity :
    PermissionBaseActivity(){
    /**
     * Stays null until hideSoftKeyBoard first runs, which fetches the service once and reuses it
     * afterwards.
     */
    var imm: InputMethodManager? = null//键盘

    //进入动画
    private fun addTransitionListener() {
        // Each call registers a new listener on the window's shared-element enter transition, so
        // call it once per transition setup.
        val transition = window.sharedElementEnterTransition
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}
            // The listener removes itself after calling transitionEnd, so the hook runs at most
            // once for each registration.
            override fun onTransitionEnd(transition: Transition) {
                transitionEnd()
                transition.removeListener(this)
            }
            // A cancelled transition detaches the listener without calling transitionEnd, so
            // subclasses get no end callback in that case.
            override fun onTransitionCancel(transition: Transition) {
                transition.removeListener(this)
                transition.removeListener(this)
            }
            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
        })
    }

    /**
     * 传递数据打开界面
     */
    inline fun <reified A : Activity> gotoActivity(pair: Array<out Pair<String, Any?>>, requestCode: Int = -1) {
        // Only ConsultActivity is gated, matched by simple class name. A user who is not logged in
        // gets a login screen instead, and the pairs and requestCode are dropped.
        if ("ConsultActivity" == A::class.java.simpleName) {//打开目标界面
            if (!isLogin()) {//判断未登录，则直接打开登录界面
                val cls = if (needPhoneLogin()){
                    PhoneLoginActivity::class.java
                }else{
                    LoginActivity::class.java
                }
                startActivity(Intent(this, cls))
            } else if (!isVip()) {//判断是否VIP
                // A logged-in user who is not VIP sees CdkDialog on the "toutiao_qw" channel and
                // VipDialog elsewhere. The VipDialog's first callback opens VipActivity and its
                // second does nothing.
                if (getRealChannel() == "toutiao_qw") {//cdk support
                    val vipDialog = CdkDialog(this)
                    vipDialog.show(supportFragmentManager)
                } else {//VIP support
                    val vipDialog = VipDialog(this, {
                        startActivity(Intent(this@BaseActivity, VipActivity::class.java))
                    }) {
                    }
                    vipDialog.show(supportFragmentManager)
                }
            } else if (getRealChannel() != "gzh") {//用户已经是VIP，直接打开目标Activity
                val intent = Intent(this, A::class.java)
                intentValues(intent,pair)
                // The default -1 means a plain start. Any other value uses startActivityForResult,
                // so the result comes back to onActivityResult with that code.
                if (requestCode == -1) {
                    startActivity(intent)
                } else {
                    startActivityForResult(intent, requestCode)
                }
            }
        } else {
            var cls: Class<out Activity> = A::class.java
            // For every other target, LoginActivity is swapped for PhoneLoginActivity only when
            // phone login is needed and the user is not logged in. The extras still go to
            // whichever class is chosen.
            if ("LoginActivity" == A::class.java.simpleName && needPhoneLogin() && !isLogin()) {//未登录时打开手机号登录界面
                cls = PhoneLoginActivity::class.java
            }

            val intent = Intent(this, cls)
            intentValues(intent,pair)
            if (requestCode == -1) {
                startActivity(intent)
            } else {
                startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * A vararg compiles to an array on the JVM, so both overloads would share a signature without
     * the distinct JvmName.
     */
    @JvmName("gotoActivityOf")
    inline fun <reified A : Activity> gotoActivity(vararg pair: Pair<String, Any?>, requestCode: Int = -1) = gotoActivity<A>(pair, requestCode)

    /**
     * 转场动画打开指定Activity，可以传参
     */
    inline fun <reified A : Activity> gotoActivityAnimation(valuePair: Array<Pair<String, Any?>> = arrayOf(), viewPair: Array<androidx.core.util.Pair<View, String>>) {
        val intent = Intent(this, A::class.java).apply {
            intentValues(this,valuePair)
        }
        val optionsCompat =
            when {
                // At least one view/name pair is required, and an empty array throws before
                // anything starts.
                viewPair.isEmpty() -> {
                    throw NullPointerException("关联的控件不可以不设置")
                }
                else -> {
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this, *viewPair)
                }
            }
        ContextCompat.startActivity(this, intent, optionsCompat.toBundle())
    }

    /**
     * 判断是否绑定了手机号码
     */
    fun isBindPhone(): Boolean {
        // The stored phone string counts as bound if it is non-empty and not the literal "null".
        // Otherwise the cached user object decides, and only a phoneNum of exactly 11 characters
        // counts, so a 10-character number returns false.
        val userPhone = mmkv.getString("userPhone","")
        if (userPhone.isNullOrEmpty() || userPhone == "null") {
            val userInfoBean = mmkv.getObject("userInfoBean", UserInfoState::class.java)
            return userInfoBean != null && userInfoBean.phoneNum != null && userInfoBean.phoneNum!!.length == 11
        }
        return true
    }

    private var mLoadingDialog: LoadingDialog2? = null

    /**
     * 显示加载弹窗
     */
    fun showLoading(msg: String = "加载中", cancelable:Boolean = false,outsideCancelable:Boolean = false) {
        // The work is posted to the UI thread, so background threads may call this too.
        runOnUiThread {
            // The dialog is built once and reused, so cancelable and outsideCancelable only take
            // effect on the first call. Later calls just update the message and show it again.
            if (mLoadingDialog == null) {
                mLoadingDialog = LoadingUtils.showLoading(this@BaseActivity, msg,cancelable,outsideCancelable)
            }
            if (mLoadingDialog != null) {
                mLoadingDialog!!.setMessage(msg)
                mLoadingDialog!!.show()
            }
        }
    }


    /**
     * 隐藏加载弹窗
     */
    fun hideLoading() {
        // This runs on the caller's thread and skips the dismiss while the activity is finishing.
        // The dialog reference is kept for reuse.
        if (!isFinishing && mLoadingDialog != null) {
            mLoadingDialog!!.dismiss()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar is made transparent with light-mode icons before super.onCreate runs.
        setStatusBarColor(Color.TRANSPARENT)
        setStatusBarLightMode(true)
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(NetworkStateManager.getInstance())
    }

    override fun setFloatingViewClick() {
        // isHome is true when the current layout contains main_viewpager. It reaches
        // ConsultActivity only on the VIP branch.
        val isHome = findViewById<View>(R.id.main_viewpager) != null
        when {
            !isLogin() -> {
                if (needPhoneLogin()){
                    startActivity(Intent(this, PhoneLoginActivity::class.java))
                }else{
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
            isVip() -> {
                gotoActivity<ConsultActivity>( arrayOf("isHome" to isHome))
            }
            // A logged-in non-VIP user here goes through gotoActivity's ConsultActivity gate,
            // which fails the VIP check and shows CdkDialog for this channel.
            getRealChannel() == "toutiao_qw" -> {//cdk support
                gotoActivity<ConsultActivity>(arrayOf())
            }
            else -> {//VIP support
                // The dialog's confirm callback opens VipActivity through gotoActivity, which
                // applies no login or VIP gate to that class.
                val vipDialog = VipDialog(mActivity!!, {
                    this@BaseActivity.gotoActivity<VipActivity>(arrayOf())
                }) {
                }
                vipDialog.show(supportFragmentManager)
            }
        }
    }

    /**
     * This is a subclass hook called when the shared-element enter transition ends. The default
     * does nothing.
     */
    open fun transitionEnd() {}

    @JvmName("transitionActivityBeanInt")
    fun transitionActivityBeanInt(vararg pair: Pair<Int,String>) {
        pair.forEach {
            // The views are looked up by id in the current layout. Each name must match the one
            // the launching screen used in makeSceneTransitionAnimation.
            ViewCompat.setTransitionName(findViewById(it.first), it.second)
        }
        addTransitionListener()
    }

    @JvmName("transitionActivityBeanView")
    fun transitionActivityBeanView(vararg pair: Pair<View,String>) {
        pair.forEach {
            ViewCompat.setTransitionName(it.first, it.second)
        }
        addTransitionListener()
    }

    /**
     * Each activity instance owns one ViewModelScope, used by both getter methods below.
     */
    private val viewModelScope = ViewModelScope()

    /**
     * activity级别的共享viewmodel
     */
    fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        return viewModelScope.getActivityScopeViewModel(this, modelClass)
    }

    /**
     * application级别的共享viewmodel
     */
    fun <T : ViewModel> getApplicatiionScopeViewModel(modelClass: Class<T>): T {
        return viewModelScope.getApplicationScopeViewModel(modelClass)
    }



    /**
     * 检查SD卡读写权限
     */
    fun checkPermission(permissionStr:String = "",checkResult: () -> Unit) {
        // With no explicit permission, Q and later request READ_EXTERNAL_STORAGE and earlier
        // versions request WRITE_EXTERNAL_STORAGE. A non-empty permissionStr is used unchanged on
        // both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android Q及以上
            _requestPermission(
                if (permissionStr.isEmpty()) Manifest.permission.READ_EXTERNAL_STORAGE else permissionStr
            ) {
                checkResult()
            }
        } else {//Android Q以下
            _requestPermission(
                if (permissionStr.isEmpty()) Manifest.permission.WRITE_EXTERNAL_STORAGE else permissionStr
            ) {
                checkResult()
            }
        }
    }

    /**
     * Activity传递参数
     */
    fun intentValues(intent: Intent,pair: Array<out Pair<String, Any?>>){
        run {
            // The first matching branch wins, so order matters. A String goes to the String
            // branch, and an object that is both Parcelable and Serializable is stored as
            // Parcelable. ArrayList and Java arrays, IntArray included, are Serializable and are
            // caught before the later branches. A null value matches no branch and throws
            // IllegalArgumentException.
            if (pair.isNotEmpty()) {
                pair.forEach {
                    val value = it.second
                    when (value) {
                        is Int -> intent.putExtra(it.first,value)
                        is String -> intent.putExtra(it.first,value)
                        is Boolean -> intent.putExtra(it.first,value)
                        is Float -> intent.putExtra(it.first,value)
                        is Double -> intent.putExtra(it.first,value)
                        is Long -> intent.putExtra(it.first,value)
                        is Byte -> intent.putExtra(it.first,value)
                        is Short -> intent.putExtra(it.first,value)
                        is Char -> intent.putExtra(it.first,value)
                        is Parcelable -> intent.putExtra(it.first,value)
                        is Serializable -> intent.putExtra(it.first,value)
                        is IntArray -> intent.putExtra(it.first, value)
                        is List<*> -> intent.putParcelableArrayListExtra(it.first, value as ArrayList<out Parcelable>)
                        else -> throw IllegalArgumentException("传递参数超出限制，请检测或添加")
                    }
                }
            }
        }
    }

    @JvmName("intentValuesOf")
    fun intentValues(intent: Intent, vararg pair: Pair<String, Any?>) = intentValues(intent, pair)

    /**
     * This extension form lets a caller write intent.intentValues("key" to 1) inside this
     * activity, and it delegates to the array overload.
     */
    @JvmName("intentValuesTo")
    fun Intent.intentValues(vararg pair: Pair<String, Any?>) = intentValues(this, pair)

    //隐藏软键盘
    fun hideSoftKeyBoard() {
        // With no focused view, nothing is hidden.
        val localView = this.currentFocus//获取当前页面焦点所在的控件
        if (this.imm == null) {//首次使用时获取InputMethodManager
            this.imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager//获取InputMethodManager，表示为键盘
        }
        if (localView != null && this.imm != null) {
            this.imm!!.hideSoftInputFromWindow(localView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)//关闭软键盘
        }
    }

}
