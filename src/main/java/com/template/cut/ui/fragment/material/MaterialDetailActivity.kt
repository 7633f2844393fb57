/*
 * Shows one material course: it takes the course passed in the launch extras, asks the view model
 * for the full record and a recommendation list, and fills a banner, picture, catalogue and
 * resource list from the observed results. A tab bar and the NestedScrollView are kept in step
 * both ways: picking a tab scrolls to its section, and scrolling selects the tab for the section
 * in view. The shared isScroll flag stops those two listeners from driving each other. The
 * resource button opens PaymentFinishActivity when the user may see the content, and otherwise
 * shows an activation-code or VIP dialog, chosen by channel.
 */
package com.template.cut.ui.fragment.material

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import com.google.android.material.tabs.TabLayout
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.ImageAdapter
import com.template.cut.adapter.MaterialCatalogueAdapter
import com.template.cut.adapter.MaterialDetailPicAdapter
import com.template.cut.adapter.MaterialResourceAdapter
import com.template.cut.app.AppViewModel
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.MaterialCollegeCourseBean
import com.template.cut.base.PosterBean
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.MaterialDetailsActivityBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.VipActivity
import com.template.cut.ui.activity.getObject
import com.template.cut.ui.activity.putObject
import com.template.cut.utils.realChannel
import com.youth.banner.indicator.CircleIndicator
import java.io.Serializable

class MaterialDetailActivity : BaseActivity() {
    lateinit var materialAdapter: MaterialResourceAdapter
    lateinit var catalogueAdapter: MaterialCatalogueAdapter
    lateinit var picAdapter: MaterialDetailPicAdapter
    /**
     * Tab position read at each scroll event, compared before selecting so an already selected tab
     * is not selected again.
     */
    private var tabIndex = 0
    /**
     * Set while the scroll listener selects a tab, so onTabSelected only updates the tab and does
     * not scroll back to the section top.
     */
    private var isScroll = false
    private var dialog: AlertDialog? = null
    private val mViewModel: MaterialDetailViewModel by viewModels()
    private val appViewModel: AppViewModel by lazy {
        getApplicatiionScopeViewModel(
            AppViewModel::class.java
        )
    }

    inner class ClickProxy {

        fun lookResource() {
            // Does nothing until some details are loaded.
            val mData = mViewModel.mDetails.value ?: return
            // Free content (feeType 0), VIP users and courses already paid for go straight to the
            // resources; anything else shows a dialog.
            if (mData.feeType == 0 || isVip() || mData.isPay) {
                val intent = Intent(this@MaterialDetailActivity, PaymentFinishActivity::class.java)
                // Passes the details under the same extra key this activity reads in
                // initViewModel.
                intent.putExtra("materialDetails", mViewModel.mDetails.value as Serializable)
                startActivity(intent)
            } else {
                if ("toutiao_qw" == realChannel){
                    CdkDialog(mActivity!!)
                        .show(supportFragmentManager)
                }else{
                    // The first lambda opens VipActivity; the second, empty one is the other
                    // dialog callback.
                    VipDialog(mActivity!!, {
                        gotoActivity<VipActivity>()
                    }) {

                    }.show(supportFragmentManager)
                }

            }

        }

        fun back() {
            finish()
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        val bundle = intent.extras
        if (bundle != null) {
            // Fills mDetails from the launch extras, so initView can request the full record by
            // its id.
            mViewModel.mDetails.value = bundle.getSerializable("materialDetails")
                    as MaterialCollegeCourseBean
        }

        mViewModel.cdkResult.observe(this) {
            // Both the response status and the result string "success" must hold; any other case
            // shows the server's message.
            if (it.status.success && it.data.result == "success") {
                dialog?.dismiss()
                showToast(this, "激活码激活成功，欢迎使用")
                // Marks the cached user as VIP (vipGrade 1), stores the bean back, and posts
                // notifyUserInfo so observers reload the user state.
                val bean = mmkv.getObject("userInfoBean", UserInfoState::class.java)
                bean?.vipGrade = 1
                mmkv.putObject("userInfoBean", bean)
                appViewModel.notifyUserInfo.postValue(true)
            }else{
                showToast(this, it.status.content)
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.material_details_activity, BR.vm, mViewModel)
    }

    override fun initView() {
        val bind = binding as MaterialDetailsActivityBinding
        bind.setClick(ClickProxy())
        bind.originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        val type = Typeface.createFromAsset(
            assets,
            "fonts/DINAlternateBold.ttf"
        )
        bind.price.typeface = type
        bind.vipPrice.typeface = type
        /**
         * 素材资源列表
         */
        materialAdapter = MaterialResourceAdapter(this).apply {
            setOnItemClickListener { _, data, _ ->
                Bundle().apply {
                    putSerializable("materialDetails", data)
                }
            }
        }
        bind.materialList.adapter = materialAdapter
        /**
         * 详情
         */
        mViewModel.result.observe(this) {
            // Each detail result rebinds the layout and replaces mDetails, so lookResource then
            // checks the full record rather than the launch extra.
            bind.setDetail(it.data)
            mViewModel.mDetails.value = it.data
            bind.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(ImageAdapter(it.data.posters as ArrayList<PosterBean>))
                .setIndicator(CircleIndicator(this))
            // Adapters are rebuilt on every result instead of reused.
            picAdapter = MaterialDetailPicAdapter(this)
            bind.picList.adapter = picAdapter
            picAdapter.submitList(it.data.details)
            catalogueAdapter = MaterialCatalogueAdapter(this)
            bind.catalogueList.adapter = catalogueAdapter
            catalogueAdapter.submitList(it.data.catalogue)

        }
        mViewModel.mListData.observe(this) {
            // Failed or null list responses leave the current list unchanged.
            if (it?.status?.success == true) {
                materialAdapter.submitList(it.data.data)
            }
        }
        /**
         * tab联动
         */
        bind.tabLayout.addTab(
            bind.tabLayout.newTab().setText("详情"),
            true
        )
        bind.tabLayout.addTab(
            bind.tabLayout.newTab().setText("目录"),
            false
        )
        bind.tabLayout.addTab(
            bind.tabLayout.newTab().setText("热门"),
            false
        )
        bind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only user taps scroll; scrollTo uses each section's top within the scroll
                // content.
                if (!isScroll) {
                    when (tab.position) {
                        0 -> {
                            bind.scrollView.scrollTo(0, bind.detailSection.top)
                        }
                        1 -> {
                            bind.scrollView.scrollTo(0, bind.catalogueSection.top)
                        }
                        2 -> {
                            bind.scrollView.scrollTo(0, bind.recommendSection.top)
                        }
                    }
                }
                // Reset here, so the next tap scrolls again.
                isScroll = false
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        bind.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            isScroll = true
            tabIndex = bind.tabLayout.selectedTabPosition
            // Example: with catalogueSection.top 1200 and recommendSection.top 2400, scrollY 800
            // selects tab 0, 1500 selects tab 1 and 2400 selects tab 2; scrollY exactly 1200
            // matches no branch and leaves the tab unchanged.
            if (scrollY < bind.catalogueSection.top) {
                if (tabIndex != 0) {
                    bind.tabLayout.getTabAt(0)?.select()
                }
            } else if (scrollY > bind.catalogueSection.top && scrollY < bind.recommendSection.top) {
                if (tabIndex != 1) {
                    bind.tabLayout.getTabAt(1)?.select()
                }
            } else if (scrollY >= bind.recommendSection.top) {
                if (tabIndex != 2) {
                    bind.tabLayout.getTabAt(2)?.select()
                }
            }
            // Cleared again, because the flag stays set when no tab was selected and onTabSelected
            // did not run.
            isScroll = false
        })

        val bean = mViewModel.mDetails.value
        // Requests the record by the launch id, or -1 if there was no extra.
        mViewModel.getGoodsDetail(bean?.id ?: -1)

        // The recommendation list arrives through mListData, observed above.
        mViewModel.getRecommend(0, true)
    }

}
