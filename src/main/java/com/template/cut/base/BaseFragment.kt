/*
 * Base fragment that bundles navigation, intent extras, cached user-state checks, ViewModel lookup
 * and a shared loading dialog. gotoActivity puts the activity named ConsultActivity behind login
 * and VIP checks and can reroute LoginActivity, then uses intentValues to copy the key/value pairs
 * into extras. It either starts the activity directly or starts it for a result through the host
 * activity. isLogin, isVip and isBoundWx read cached user data from the default MMKV store.
 * showLoading creates one dialog lazily, and hideLoading dismisses that same instance.
 */
package com.template.cut.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.PhoneLoginActivity
import com.template.cut.ui.activity.VipActivity
import com.template.cut.utils.LoadingDialog2
import com.template.cut.utils.LoadingUtils
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.needPhoneLogin
import com.template.cut.viewmodel.ViewModelScope
import com.tencent.mmkv.MMKV
import java.io.Serializable

abstract class BaseFragment : DataBindingFragment() {
    /**
     * Built on the first showLoading call and kept afterwards, because hideLoading only dismisses
     * it.
     */
    private var mLoadingDialog: LoadingDialog2? = null
    /**
     * The `!!` throws a NullPointerException when the fragment is constructed if defaultMMKV()
     * returns null.
     */
    val mmkv: MMKV = MMKV.defaultMMKV()!!

    private val viewModelScope = ViewModelScope()

    /** 界面跳转,支持传参和启动结果  */
    inline fun <reified A : Activity> gotoActivity(
        vararg pair: Pair<String, Any?>,
        requestCode: Int = -1
    ) {
        // The match is on the simple class name only, so every activity named ConsultActivity
        // takes this path: not logged in goes to login, logged in without VIP gets a purchase
        // dialog, and anyone else starts the target.
        if ("ConsultActivity" == A::class.java.simpleName) {
            if (!isLogin()) {
                // The login screen is chosen by needPhoneLogin, and the pairs and requestCode are
                // dropped on this branch.
                startActivity(Intent(requireActivity(),if (needPhoneLogin()) PhoneLoginActivity::class.java else LoginActivity::class.java))
            } else if (!isVip()) {
                // On the toutiao_qw channel a CdkDialog is shown instead of the VipDialog.
                if ("toutiao_qw" == getRealChannel()) {
                    CdkDialog(requireActivity())
                        .show(requireActivity().supportFragmentManager)
                } else {
                    // The first callback opens VipActivity and the second is empty.
                    VipDialog(requireActivity(), {
                        this.startActivity(Intent(this.context, VipActivity::class.java))
                    }, {
                    })
                        .show(requireActivity().supportFragmentManager)
                }
            } else {
                // On the gzh channel a logged-in VIP user is not navigated anywhere.
                if ("gzh" != getRealChannel()) {
                    val intent = Intent(context, A::class.java)
                    intentValues(intent, pair)
                    // A requestCode of -1 means no result is wanted. Otherwise the host activity
                    // starts the target, so the result reaches that activity rather than this
                    // fragment.
                    if (requestCode == -1) {
                        startActivity(intent)
                    } else {
                        requireActivity().startActivityForResult(intent, requestCode)
                    }
                }
            }
        } else if ("LoginActivity" == A::class.java.simpleName && needPhoneLogin()&& !isLogin()) {
            val intent = Intent(context, PhoneLoginActivity::class.java)
            intentValues(intent, pair)
            if (requestCode == -1) {
                startActivity(intent)
            } else {
                requireActivity().startActivityForResult(intent, requestCode)
            }
        } else {
            val intent = Intent(context, A::class.java)
            intentValues(intent, pair)
            if (requestCode == -1) {
                startActivity(intent)
            } else {
                requireActivity().startActivityForResult(intent, requestCode)
            }
        }
    }

    /** 带动画的界面跳转,支持传参  */
    inline fun <reified A : Activity> gotoActivityAnimation(
        pairs: Array<Pair<String, Any>>? = null,
        vararg viewPair: androidx.core.util.Pair<View, String>
    ) {
        // Null pairs are skipped by intentValues.
        val intent = Intent(context, A::class.java)
        intentValues(intent, pairs)
        // At least one shared view is required before any transition is built.
        if (viewPair.isEmpty()) {
            throw NullPointerException("关联的控件不可以为空")
        }
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            *viewPair
        )
        ContextCompat.startActivity(requireActivity(), intent, options.toBundle())
    }

    /** 设置传递值  */
    fun intentValues(intent: Intent, pairs: Array<out Pair<String, Any?>>?) {
        if (pairs != null && pairs.isNotEmpty()) {
            // The first matching type wins, so the order matters: an ArrayList is Serializable and
            // is put as a Serializable extra before the List branch is reached. A null value falls
            // through to else and throws.
            pairs.forEach { pair ->
                when (pair.second) {
                    is Int -> intent.putExtra(pair.first, pair.second as Int)
                    is String -> intent.putExtra(pair.first, pair.second as String)
                    is Float -> intent.putExtra(pair.first, pair.second as Float)
                    is Double -> intent.putExtra(pair.first, pair.second as Double)
                    is Long -> intent.putExtra(pair.first, pair.second as Long)
                    is Byte -> intent.putExtra(pair.first, pair.second as Byte)
                    is Short -> intent.putExtra(pair.first, pair.second as Short)
                    is Char -> intent.putExtra(pair.first, pair.second as Char)
                    is IntArray -> intent.putExtra(pair.first, pair.second as IntArray)
                    is Serializable -> intent.putExtra(pair.first, pair.second as Serializable)
                    is Parcelable -> intent.putExtra(pair.first, pair.second as Parcelable)
                    is Boolean -> intent.putExtra(pair.first, pair.second as Boolean)
                    is List<*> -> intent.putParcelableArrayListExtra(pair.first, pair.second as ArrayList<Parcelable>)
                    else -> throw IllegalArgumentException("传递参数超出限制，请检测或添加")
                }
            }
        }
    }

    fun isBoundWx(): Boolean {
        // Returns null when nothing is stored under userInfoBean, and this then yields false.
        val userInfo=mmkv.decodeParcelable("userInfoBean",UserInfoState::class.java)
        if (userInfo!=null &&userInfo.wxBound>0){
            return true
        }
        return false
    }


    fun isVip():Boolean{
        val userInfo=mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
        // Only a vipGrade above zero counts, so grade 0 is not VIP.
        if (userInfo!=null &&userInfo.vipGrade>0){
            return true
        }
        return false
    }
    /** 设置drawable图标  */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun TextView.setDrawableIcon(drawableId: Int, position: Int) {
        // Bounds are set explicitly because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws nothing without them.
        val drawable = resources.getDrawable(drawableId, null)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Positions 0 to 3 map to left, top, right and bottom. Any other value clears all four.
        setCompoundDrawables(
            if (position == 0) drawable else null,
            if (position == 1) drawable else null,
            if (position == 2) drawable else null,
            if (position == 3) drawable else null
        )
    }

    /** 获取activity生命周期的viewModel  */
    fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        return viewModelScope.getActivityScopeViewModel(mActivity, modelClass)
    }

    /** 获取application生命周期的viewModel  */
    fun <T : ViewModel> getApplicatiionScopeViewModel(modelClass: Class<T>): T {
        return viewModelScope.getApplicationScopeViewModel(modelClass)
    }

    /** 获取fragment生命周期的viewModel  */
    fun <T : ViewModel> getFragemntScopeViewModel(modelClass: Class<T>): T {
        return viewModelScope.getFragemntScopeViewModel(this, modelClass)
    }

    /** 加载对话框显示和隐藏  */
    fun showLoading(msg: String = "加载中", cancelable: Boolean = false, canTouchOut: Boolean = false) {
        // Posting to the UI thread lets callers use this from background threads. requireActivity
        // throws if the fragment is detached.
        requireActivity().runOnUiThread {
            // Only the first call's cancelable and canTouchOut take effect, since later calls
            // reuse the dialog.
            if (mLoadingDialog == null) {
                mLoadingDialog =
                    this@BaseFragment.requireContext().let {
                        LoadingUtils.showLoading(
                            it,
                            msg,
                            cancelable,
                            canTouchOut
                        )
                    }
            }
            if (mLoadingDialog != null) {
                mLoadingDialog!!.show()
                // The message is set on every call so a reused dialog shows the new text.
                mLoadingDialog!!.setMessage(msg)
            }
        }
    }

    fun hideLoading() {
        // Does nothing if the dialog was never created.
        mLoadingDialog?.run { dismiss() }
    }

    fun isLogin(): Boolean {
        // -1 is the default for a missing key, and any other stored value counts as logged in.
        return mmkv.decodeInt("userInfoLogin", -1) != -1
    }
}
