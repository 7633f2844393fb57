/*
 * Base activity that inflates its layout through a subclass-supplied DataBindingConfig, optionally
 * docks a draggable floating button into the root ConstraintLayout, and reports page begin and end
 * to TalkingData. onCreate fixes the order: initViewModel, then binding setup, then the floating
 * view, then initView, so each subclass hook can rely on what ran before it. The status checks
 * read a user record and a login flag from the default MMKV store.
 */
package com.template.cut.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.utils.FloatingMagnetView
import com.template.cut.utils.OnFloatingClickListener
import com.template.cut.utils.getRealChannel
import com.tencent.mmkv.MMKV
import com.tendcloud.tenddata.TalkingDataSDK

/**
 * 绑定视图模型
 */
abstract class DataBindingActivity : AppCompatActivity() {

    var binding: ViewDataBinding? = null
    var imageLayout: FloatingMagnetView? = null

    var mmkv: MMKV = MMKV.defaultMMKV()!!
    var mActivity: FragmentActivity? = null

    /**
     * 是否会员
     */
    fun isVip(): Boolean {
        // Decoded afresh on each call, so a record newly stored in MMKV takes effect at once; a
        // missing record yields false.
        val data: UserInfoState? = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
        return data?.vipGrade != null && data.vipGrade > 0
    }

    /**
     * 是否超级会员
     */
    fun isSVip(): Boolean {
        val data: UserInfoState? = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
        return data?.rank != null && data.rank == 8
    }

    /**
     * 是否有等级
     */
    fun isRank(): Boolean {
        val data: UserInfoState? = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
        return data?.rank != null && data.rank > 0
    }

    fun isLogin(): Boolean {
        // Login is any stored value other than the -1 default, so a missing key means logged out.
        return mmkv.decodeInt("userInfoLogin", -1) != -1
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = this

        // Runs before the binding is built, so getDataBindingConfig can use whatever this hook
        // prepares.
        initViewModel() //初始化视图模型

        createDataBinding()

        // Needs setContentView to have run first; a layout without cl_parent_layout leaves
        // imageLayout null and no button is added.
        if (isShowFloatingView() && "gzh" != getRealChannel()){
            val mainView: ViewGroup? = findViewById<ConstraintLayout>(R.id.cl_parent_layout)
            mainView?.run {
                imageLayout = FloatingMagnetView(this@DataBindingActivity)
                val layoutParams = ConstraintLayout.LayoutParams(
                    CommonUtil.dip2px(this@DataBindingActivity, 80f),
                    CommonUtil.dip2px(this@DataBindingActivity, 80f)
                )
                layoutParams.topToTop = R.id.cl_parent_layout
                layoutParams.endToEnd = R.id.cl_parent_layout
                layoutParams.bottomToBottom = R.id.cl_parent_layout
                layoutParams.marginEnd = CommonUtil.dip2px(this@DataBindingActivity, 8f)
                // Constrained to both top and bottom, the 80dp button sits 70% of the way down,
                // 8dp from the end edge.
                layoutParams.verticalBias = 0.7f
                imageLayout!!.layoutParams = layoutParams
                addView(imageLayout)

                imageLayout!!.setOnFloatingClickListener(object : OnFloatingClickListener{
                    override fun onClickView() {
                        // Subclasses react by overriding setFloatingViewClick; the base version
                        // does nothing.
                        setFloatingViewClick()
                    }
                })
            }
        }

        //初始化视图
        initView()
    }

    /**
     * 是否显示浮动按钮
     */
    open fun isShowFloatingView(): Boolean = true

    /**
     * 浮动按钮点击事件
     */
    open fun setFloatingViewClick(){}

    /**
     * 创建视图
     */
    private fun createDataBinding() {
        val dataBindingConfig = getDataBindingConfig()
        //加载布局
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, dataBindingConfig.layout)
        binding.setVariable(dataBindingConfig.vmVariableId, dataBindingConfig.stateViewModel)
        //设置其他参数
        val bindingParams = dataBindingConfig.bindingParams
        // Extra variables are applied after the view-model variable, each keyed by its binding
        // variable id.
        for (i in 0 until bindingParams.size()) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        this.binding = binding
    }

    /**
     * 绑定布局
     */
    abstract fun getDataBindingConfig(): DataBindingConfig

    /**
     * 初始化视图模型
     */
    open fun initViewModel() {}

    /**
     * 初始化 view
     */
    open fun initView() {}


    public override fun onPause() {
        super.onPause()
        // Paired with onPageBegin in onResume, using the class simple name as the page name so
        // each subclass is tracked separately.
        TalkingDataSDK.onPageEnd(this, javaClass.simpleName)
    }

    public override fun onResume() {
        super.onResume()
        TalkingDataSDK.onPageBegin(this, javaClass.simpleName)
    }

    public override fun onDestroy() {
        super.onDestroy()
        mActivity = null

        if (binding != null) {
            // Unbinding detaches the binding from its observed data before the reference is
            // dropped.
            binding!!.unbind()
        }
        binding = null
    }

}
