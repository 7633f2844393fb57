/*
 * Displays the creation record as a paged list of video tasks split into two tabs. The view
 * model's requestRecord posts responses to recordData, and this activity observes that result and
 * passes each non-null result on to analysisData. Refresh, load-more and tab switches all go
 * through requestRecord, with true starting over and false fetching the next page.
 */
package com.template.cut.ui.activity

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.PeascodVideoTaskAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.PeascodOfficeTaskInfo
import com.template.cut.databinding.PeascodMotionVideoRecordActivityBinding
import com.template.cut.reform.showToast
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * @Description: 创作记录
 */
class PeascodMotionVideoRecordActivity : BaseActivity() {

    private val mBinding by lazy { binding as PeascodMotionVideoRecordActivityBinding }
    private val mVM: PeascodMotionVideoRecordViewModel by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.peascod_motion_video_record_activity, BR.vm, mVM)
            .addBindinParam(BR.click, ClickProxy())
            .addBindinParam(
                BR.adapter,
                PeascodVideoTaskAdapter(
                    this
                ).apply {
                    setOnItemClickListener(setItemClick())
                }
            )
            .addBindinParam(BR.refreshListener, recordRefresh)
            .addBindinParam(BR.loadMoreListener, recordLoadMore)
    }

    override fun initView() {
        super.initView()
        // Reading the lazy property here forces the cast to the generated binding type now,
        // instead of on the first tab click.
        mBinding
        // Responses with a null result are skipped, so analysisData only ever receives data.
        mVM.recordData.observe(this) {
            if (it.result != null) {
                mVM.analysisData(it.result)
            }
        }
        // The first load uses the default type 2, the tab shown as the left label.
        mVM.requestRecord(true)
    }

    private val recordRefresh = OnRefreshListener {
        // 刷新
        mVM.requestRecord(true)
    }

    private val recordLoadMore = OnLoadMoreListener {
        //加载
        mVM.requestRecord(false)
    }

    /**
     * The status check comes first, so an unfinished task shows the toast even to a logged-out
     * user. Only status 2 with a login opens the generate screen, passing the task under the key
     * peascodTaskBean.
     */
    private fun setItemClick(): (View, PeascodOfficeTaskInfo, Int) -> Unit {
        return { view, bean, position ->
            //视频生成完成后才可查看，未登录先去登录
            if (bean.status != 2) {
                showToast("视频正在生成中...")
            } else if (!isLogin()) {
                gotoActivity<LoginActivity>()
            } else {
                gotoActivity<PeascodMotionVideoGenerateActivity>("peascodTaskBean" to bean)
            }
        }
    }


    inner class ClickProxy {

        fun changeSelect(status: Int) {
            // Status 2 selects the left tab and 1 selects the right. The selected label turns dark
            // at 18sp and the other turns light grey at 16sp.
            mBinding.leftText.setTextColor(Color.parseColor(if (status == 2) "#FF444349" else "#FFA4ABB3"))
            mBinding.leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (status == 2) 18F else 16F)
            mBinding.rightText.setTextColor(Color.parseColor(if (status == 1) "#FF444349" else "#FFA4ABB3"))
            mBinding.rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (status == 1) 18F else 16F)
            // The type must be set before the request below, because requestRecord reads it to
            // choose which list to fetch.
            mVM.type.set(status)
            mVM.requestRecord(true)
        }
        fun back() {
            finish()
        }
    }

}
