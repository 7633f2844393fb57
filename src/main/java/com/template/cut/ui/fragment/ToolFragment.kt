/*
 * Builds a tool screen that opens feature activities from fixed buttons and from a menu list,
 * sending users who are not logged in to LoginActivity first. Layout clicks go through ClickProxy,
 * which is handed to the data-binding layout, while list taps go through ToolMenuAdapter's click
 * listener, which picks the target by the item's id. onViewCreated must run first: it starts the
 * button animations, fills and attaches the menu, and observes the shared MainAccountRequest's
 * cdkResult. On success it marks the cached user as VIP and asks for a profile refresh, and
 * onResume then hides the VIP entry once isVip() reports true.
 */
package com.template.cut.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.template.cut.BR
import com.pelvovik.api.SdkEntry
import com.template.cut.R
import com.template.cut.adapter.ToolMenuAdapter
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.ToolMenuBean
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.FragmentToolBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.CopyWritingActivity
import com.template.cut.ui.activity.DubberActivity
import com.template.cut.ui.activity.GuideLinkActivity
import com.template.cut.ui.activity.ImageToTextActivity
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.MainAccountRequest
import com.template.cut.ui.activity.PeascodActivity
import com.template.cut.ui.activity.RenderVideoActivity
import com.template.cut.ui.activity.SyjCategoryActivity
import com.template.cut.ui.activity.TxtGenerationActivity
import com.template.cut.ui.activity.VideoGenerationActivity
import com.template.cut.ui.activity.VideoTuningActivity
import com.template.cut.ui.activity.VipActivity
import com.template.cut.ui.activity.WhiteCutActivity
import com.template.cut.ui.creation.CreationActivity
import com.template.cut.ui.sale.SaleListActivity
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.starBreathingAnim
import me.jessyan.autosize.internal.CustomAdapt
import java.util.ArrayList

class ToolFragment : BaseFragment(), CustomAdapt {
    /**
     * Fragment-scoped state bound to the layout as BR.vm; the activity-scoped MainAccountRequest
     * below is shared with the host activity.
     */
    private val toolStates: ToolStates by viewModels()
    lateinit var mainAccountRequest: MainAccountRequest
    private val mainVM: MainAccountRequest by activityViewModels()
    /**
     * Lazy so that requireContext() is only called once the fragment is attached; the first access
     * happens in onViewCreated.
     */
    private val mAdapter by lazy { ToolMenuAdapter(requireContext()) }
    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds toolStates as the layout's vm variable and a new ClickProxy as its click variable,
        // so the layout's click handlers land in the methods below.
        return DataBindingConfig(R.layout.fragment_tool, BR.vm, toolStates)
            .addBindinParam(BR.click, ClickProxy())
    }

    override fun initViewModel() {
        // Fills the lateinit field used by the cdkResult observer; this must run before that
        // observer fires.
        mainAccountRequest = getActivityScopeViewModel(MainAccountRequest::class.java)
    }

    inner class ClickProxy {
        fun imageChangeText() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            gotoActivity<ImageToTextActivity>("toTextStyle" to "image")
        }

        fun aiTxt() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            gotoActivity<SyjCategoryActivity>()
        }

        fun txtToImg() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            gotoActivity<CreationActivity>()
        }

        fun customCut() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }

            // Logged-in users without VIP are stopped here and shown a paywall dialog, and the
            // return below means no media picker is opened for them.
            if (!isVip()) {
                // Only this exact channel string gets CdkDialog; every other channel, including an
                // empty one, gets VipDialog.
                if (getRealChannel() == "toutiao_qw") {
                    CdkDialog(requireActivity()).show(requireActivity().supportFragmentManager)

                } else {
                    // The first callback opens VipActivity and the second does nothing, so
                    // dismissing the dialog leaves the user on this screen.
                    VipDialog(
                        mActivity!!,
                        { startActivity(Intent(mActivity, VipActivity::class.java)) },
                        {}
                    ).show(
                        mActivity.supportFragmentManager
                    )
                }
                return
            }
            // Reached only when the user is both logged in and VIP; the request code is
            // Constants.CODE_CUSTOM and the third argument is an empty string.
            SdkEntry.selectMediaNew(mActivity, Constants.CODE_CUSTOM, "")
        }

        /**
         * One of the two ClickProxy actions with no login check, so it opens even for logged-out
         * users.
         */
        fun userCorces() {
            gotoActivity<RenderVideoActivity>(
                "renderVideoPath" to com.template.cut.net.UrlConstant.BASE_URL + "/koc/video/guide/step_zsdy.mp4"
            )
        }

        fun autoCut() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            gotoActivity<VideoGenerationActivity>(Pair("toolKey", "Tool_page_clipping"))
        }

        fun openVip() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            gotoActivity<VipActivity>()
        }

        fun whiteAutoCut() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            // Forwards the shared view model's current showTaskDialog.notN value as the taskStudy
            // extra, read at click time.
            gotoActivity<WhiteCutActivity>("taskStudy" to mainVM.showTaskDialog.notN)
        }

        fun wenan() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            gotoActivity<CopyWritingActivity>()
        }

        fun toPeascod() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            gotoActivity<PeascodActivity>()
        }

        fun voiceChangeText() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            gotoActivity<ImageToTextActivity>("toTextStyle" to "audio")
        }

        fun cuxiao() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            gotoActivity<DubberActivity>()
        }

        fun clearLogo() {
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            gotoActivity<GuideLinkActivity>()
        }

        /**
         * Like userCorces, this action has no login check.
         */
        fun clipTest() {
            gotoActivity<VideoTuningActivity>()
        }
    }

    /**
     * Returning false makes AutoSize scale this screen by height instead of width.
     */
    override fun isBaseOnWidth(): Boolean {
        return false
    }

    override fun getSizeInDp(): Float {
        // The design height, in dp, that AutoSize uses as the reference when scaling this screen
        // by height.
        return 812f
    }

    private var dialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because getDataBindingConfig inflates R.layout.fragment_tool, whose
        // generated binding class is FragmentToolBinding.
        val toolBinding = binding as FragmentToolBinding
        toolBinding.starBreathingAnim(toolBinding.tvAutoCut, 1.1F)
        toolBinding.starBreathingAnim(toolBinding.tvCustomCut, 1.1F)
        toolBinding.starBreathingAnim(toolBinding.tvWhiteAutoCut, 1.1F)

        // The order of insertion is the display order after submitList, so the item with id 10
        // appears first and the one with id 6 appears last.
        val menuList = ArrayList<ToolMenuBean>()
        menuList.add(
            ToolMenuBean(
                10,
                "图文带货",
                "爆款商品热门视频素材一键下载",
                R.drawable.icon_tool_main_ten
            )
        )
        menuList.add(
            ToolMenuBean(
                1,
                "热门带货排行榜",
                "智能生成爆款文案",
                R.drawable.icon_tool_rank_menu
            )
        )
        menuList.add(ToolMenuBean(2, "AI文案生成器", "海量内容一键生成", R.drawable.icon_txt_to_ai))
        menuList.add(
            ToolMenuBean(
                7,
                "视频配音",
                "100+配音员 声音自然情绪丰富",
                R.drawable.icon_tool_main_4
            )
        )
        menuList.add(
            ToolMenuBean(
                3,
                "AI绘画",
                "无限创作 快速出图",
                R.drawable.icon_txt_to_img
            )
        )

        menuList.add(
            ToolMenuBean(
                4,
                "文案提取",
                "提取视频中的文案，准确率99.9%",
                R.drawable.icon_tool_main_1
            )
        )
        menuList.add(ToolMenuBean(5, "图片转文字", "智能识别，准确率99.5%", R.drawable.icon_tool_main_2))
        menuList.add(
            ToolMenuBean(
                6,
                "录音转文字",
                "外部录音一键倒入，在线编辑",
                R.drawable.icon_tool_main_3
            )
        )
        // The login check covers every item before the id dispatch runs; an id with no matching
        // branch falls through and does nothing.
        mAdapter.setOnItemClickListener { view, bean, position ->
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return@setOnItemClickListener
            }
            // For example, tapping the item built with id 5 opens ImageToTextActivity with
            // toTextStyle set to "image", and id 6 opens it with "audio".
            when (bean.id) {
                1 -> {
                    gotoActivity<SyjCategoryActivity>()
                }

                2 -> {
                    gotoActivity<TxtGenerationActivity>()
                }

                3 -> {
                    gotoActivity<CreationActivity>()
                }

                4 -> {
                    gotoActivity<CopyWritingActivity>()
                }

                5 -> {
                    gotoActivity<ImageToTextActivity>("toTextStyle" to "image")
                }

                6 -> {
                    gotoActivity<ImageToTextActivity>("toTextStyle" to "audio")
                }

                7 -> {
                    gotoActivity<DubberActivity>()
                }

                8 -> {
                    gotoActivity<RenderVideoActivity>(
                        "renderVideoPath" to com.template.cut.net.UrlConstant.BASE_URL + "/koc/video/guide/step_zsdy.mp4"
                    )
                }

                10 -> {
                    gotoActivity<SaleListActivity>("type" to Constants.CATEGORY_PIC_TXT)
                }
            }
        }
        mAdapter.submitList(menuList)
        toolBinding.recyclerView.adapter = mAdapter

        // Observed with the view as owner, so results stop arriving once the view is destroyed.
        mainVM.cdkResult.observe(viewLifecycleOwner) {
            // Both the transport status and the payload's result string must indicate success;
            // anything else shows the status content as a toast.
            if (it.status.success && it.data.result == "success") {
                dialog?.dismiss()
                showToast(mActivity, "激活码激活成功，欢迎使用")
                // Patches the cached user record in place so that later reads of userInfoBean see
                // vipGrade 1 without waiting for the server.
                val userInfo: UserInfoState? = mmkv.decodeParcelable("userInfoBean", UserInfoState::class.java)
                userInfo?.let {
                    it.vipGrade = 1
                }
                // The record is written back before the notification below is posted, so listeners
                // that re-read the cache see the updated grade.
                mmkv.encode("userInfoBean", userInfo)
                // postValue delivers on the main thread asynchronously, and requestMyInfo is
                // called right after to fetch the profile again.
                mainAccountRequest.notifyUserInfo.postValue(true)
                mainAccountRequest.requestMyInfo()
            } else {
                showToast(mActivity, it.status.content)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The same binding cast as in onViewCreated; onResume always runs after the view exists,
        // so binding is already set.
        val toolBinding = binding as FragmentToolBinding
        // Once hidden, the VIP entry stays hidden; otherwise it follows the VIP state
        if (toolBinding.openVipView.visibility != View.GONE) {
            toolBinding.openVipView.visibility = if (!isVip()) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }
}
