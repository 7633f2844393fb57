/*
 * Runs a two-page creation screen: a ViewPager2 holds a configure page at position 0 and a
 * free-example page at position 1, and it only changes page through updTabStatus. Page changes
 * restyle the two tab headers through changeText. Two LiveData streams from CreationViewModel
 * drive the results: cdkResult handles an activation code and refreshes the cached user info, and
 * taskResult opens CreationResultActivity for a submitted task. The ClickProxy methods are reached
 * through the layout, which getDataBindingConfig binds as BR.click next to the view model as
 * BR.vm.
 */
package com.template.cut.ui.creation

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.CategoryExampleBean
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.CreationActivityBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.MainAccountRequest
import com.template.cut.ui.activity.VipActivity
import com.template.cut.ui.activity.getObject
import com.template.cut.ui.activity.putObject
import com.template.cut.utils.realChannel

class CreationActivity : BaseActivity() {

    private var dialog: AlertDialog? = null
    val mainAccountRequest: MainAccountRequest by lazy {
        getActivityScopeViewModel(MainAccountRequest::class.java)
    }

    /**
     * The cast runs on first access, so binding must already be set by the base class before
     * initView touches mBinding.
     */
    private val mBinding: CreationActivityBinding by lazy { binding as CreationActivityBinding }
    private val mViewModel: CreationViewModel by viewModels()
    override fun initView() {
        mBinding.apply {
            //viewpager切换绑定
            val fragments = ArrayList<Fragment>().apply {
                add(ConfigureFragment())
                add(FreeExampleFragment())
            }
            // The adapter hands out the fixed instances from the list, so only positions 0 and 1
            // exist.
            viewPager.adapter = object : FragmentStateAdapter(this@CreationActivity) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int {
                    return fragments.size
                }


            }
            // Tab styling follows whichever page is selected, including changes made by
            // updTabStatus.
            viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    changeText(mBinding, position)
                }
            })
            // Swiping is off, so the header taps are the only way to switch pages.
            viewPager.setUserInputEnabled(false)

        }



        // Activation needs both a successful status and a result string of "success"; any other
        // case shows the status content as a toast.
        mViewModel.cdkResult.observe(this) {
            val res = it.data
            if (it.status.success && res.result == "success") {
                dialog?.dismiss()
                showToast(this, "激活码激活成功，欢迎使用")
                // If no user info is cached, getObject gives null, apply is skipped and also still
                // passes null to putObject.
                mmkv.getObject("userInfoBean", UserInfoState::class.java)?.apply {
                    vipGrade = 1
                }.also {
                    mmkv.putObject("userInfoBean", it)
                }
                // Observers are flagged first, then the profile is fetched again.
                mainAccountRequest.notifyUserInfo.postValue(true)
                mainAccountRequest.requestMyInfo()
            } else {
                showToast(this,it.status.content)
            }
        }


        mViewModel.taskResult.observe(this) { response ->
            hideLoading()
            response?.apply {
                data?.apply {
                    // A status of -1 means the task failed; any other value is treated as created
                    // and passes taskNo on.
                    if (status == -1) {
                        showToast(this@CreationActivity,"合成任务创建失败")
                    } else {
                        val bundle = arrayOf(
                            "taskNO" to taskNo,
                            "taskType" to 0,
                            "taskRequest" to mViewModel.getShortTaskRequestBean(mBinding.viewPager.currentItem)
                        )
                        gotoActivity<CreationResultActivity>(*bundle)
                    }
                }
            }
        }


        mViewModel.getConfigureInfo()
        mViewModel.getTxtExamples()
    }

    inner class ClickProxy {
        fun toCreationPainting() {
            // Non-VIP users get a dialog picked by channel, then run through the checks below,
            // where only the toast at the free-example check can still fire.
            if (!isVip()) {
                //没有开通会员
                if(realChannel == "toutiao_qw") {
                    //激活码弹窗
                    val dialog = CdkDialog(mActivity!!)
                    dialog.show(supportFragmentManager)
                } else {
                    //会员弹窗
                    val dialog = VipDialog(mActivity!!,{
                        gotoActivity<VipActivity>()
                    } ,{
                    })
                    dialog.show(supportFragmentManager)
                }
            }
            mBinding.apply {
                // A free-example id of -1 means nothing is selected on page 1.
                if (viewPager.currentItem == 1 && mViewModel.getFreeExampleId() == -1) {
                    showToast(this@CreationActivity, "请选择免费词条")
                    return
                }
                if (isVip()) {
                    // The free page submits nothing here: the result screen gets taskType 1 and
                    // the freeId, while page 0 goes through submitTask and gets taskType 0 from
                    // the taskResult observer.
                    if (viewPager.currentItem == 1) {
                        val freeId = mViewModel.getFreeExampleId()
                        val bundle = arrayOf("taskType" to 1, "freeId" to freeId)
                        gotoActivity<CreationResultActivity>(*bundle)
                    } else {
                        // An empty description returns silently, before any loading is shown.
                        if (mViewModel.mTaskRequestBean.description.isNullOrEmpty()) {
                            return
                        }
                        showLoading("生成中...", true)
                        mViewModel.submitTask()
                    }
                }
            }
        }

        fun toMyRecord() {
            gotoActivity<AiImgRecordActivity>()
        }

        fun updTabStatus(status: Int) {

            // status is both the style index and the page index, e.g. 1 highlights the third tab
            // and shows page 1.
            changeText(mBinding, status)
            mBinding.viewPager.currentItem = status
        }

        fun back() {
            this@CreationActivity.finish()
        }
    }

    //改变样式
    private fun changeText(binding: CreationActivityBinding, status: Int) {
        // Styling starts from the unselected look (grey, 16sp, labels hidden). Status 0 enlarges
        // and darkens the first tab and shows the AI label. Status 1 does the same for the third
        // tab and the free label. Any other value leaves both tabs unselected.
        binding.apply {
            var firstTabTextColor = "#FFA4ABB3"
            var thirdTabTextColor = "#FFA4ABB3"
            var firstTabTextSize = 16F
            var thirdTabTextSize = 16F
            var aiLabelImgVisibility = View.GONE
            var freeExampleImgVisibility = View.GONE
            when (status) {
                0 -> {
                    firstTabTextColor ="#FF444349"
                    thirdTabTextColor = "#FFA4ABB3"
                    firstTabTextSize = 18F
                    thirdTabTextSize = 16F
                    aiLabelImgVisibility = View.VISIBLE
                    freeExampleImgVisibility = View.GONE
                }
                1 -> {
                    firstTabTextColor ="#FFA4ABB3"
                    thirdTabTextColor = "#FF444349"
                    firstTabTextSize = 16F
                    thirdTabTextSize = 18F
                    aiLabelImgVisibility = View.GONE
                    freeExampleImgVisibility = View.VISIBLE
                }
            }

            firstTabText.setTextColor(Color.parseColor(firstTabTextColor))
            firstTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, firstTabTextSize)
            aiLabelImage.setVisibility(aiLabelImgVisibility)

            thirdTabText.setTextColor(Color.parseColor(thirdTabTextColor))
            thirdTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, thirdTabTextSize)
            freeLabelImage.setVisibility(freeExampleImgVisibility)
        }

    }

    var mExampleBean: CategoryExampleBean? = null
    private var mJumpType = 0
    private var mGoodsId = ""
    private var mGoodsAmount: Double = 0.0

    override fun onDestroy() {
        // The dialog field is dismissed and cleared before super.onDestroy runs.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }
    override fun getDataBindingConfig(): DataBindingConfig {
        // A new ClickProxy is created each time this config is built.
        return DataBindingConfig(R.layout.creation_activity, BR.vm, mViewModel).addBindinParam(
            BR.click, ClickProxy()
        )
    }

}
