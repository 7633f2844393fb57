/*
 * Shows a paged grid of picture-and-text items and opens a detail screen when one is tapped. The
 * view model is bound into the layout with refresh and load-more listeners, and each listener asks
 * it for a page. Results arrive through picTxtResult: page 1 replaces the held list, and later
 * pages are appended to it before the list goes back to the adapter. initView reads the type from
 * the intent, wires the grid only for the picture-text type, registers the observers and then
 * starts the first load.
 */
package com.template.cut.ui.sale

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.PicTxtListAdapter
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.base.GotoActivityCallback
import com.template.cut.base.GotoActivityDismiss
import com.template.cut.base.PicTxtBean
import com.template.cut.databinding.SaleListActivityBinding
import com.template.cut.dialog.CdkDialog
import com.template.cut.dialog.VipDialog
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.PhoneLoginActivity
import com.template.cut.utils.getRealChannel
import com.template.cut.utils.needPhoneLogin
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SaleListActivity : BaseActivity() {
    private var hasData = false

    private val mVM: SaleListViewModel by viewModels()

    /**
     * Pull-to-refresh starts again from page 1 through the default refresh argument.
     */
    private val mRefresh = OnRefreshListener { mVM.getListData() }

    /**
     * Load-more passes false, so the view model moves on to the next page number.
     */
    private val mLoadMore = OnLoadMoreListener { mVM.getListData(false) }

    private val picTxtAdapter by lazy {
        PicTxtListAdapter(this).apply {
            // Every tap passes the picture-text category and the item's id as extras to whichever
            // detail screen it opens.
            setOnItemClickListener { view: View, item: PicTxtBean, position: Int ->
                val pair = arrayOf(
                    "type" to Constants.CATEGORY_PIC_TXT,
                    "id" to item.id,
                )
                // The route depends on whether SalesDetailsActivity's simple class name equals one
                // of two literal strings. In this first branch a logged-in non-VIP user gets a
                // dialog chosen by channel, and a VIP opens the details unless the channel is gzh.
                // A logged-out user goes to a login screen.
                if ("ConsultActivity" == SalesDetailsActivity::class.java.simpleName) {
                    if (isLogin()) {
                        if (!isVip()) {
                            when (getRealChannel()) {
                                "toutiao_qw" -> {
                                    val dialog = CdkDialog(this@SaleListActivity)
                                    dialog.show(supportFragmentManager)
                                }

                                else -> {
                                    VipDialog(
                                        this@SaleListActivity,
                                        GotoActivityCallback(this@SaleListActivity),
                                        GotoActivityDismiss,
                                    ).show(
                                        supportFragmentManager,
                                    )
                                }
                            }
                        } else {
                            when (getRealChannel()) {
                                "gzh" -> {
                                }

                                else -> {
                                    Intent(this@SaleListActivity, SalesDetailsActivity::class.java).run {
                                        this.intentValues(*pair)
                                        startActivity(this)
                                    }
                                }
                            }
                        }
                    } else {
                        when (needPhoneLogin()) {
                            false -> startActivity(Intent(this@SaleListActivity, LoginActivity::class.java))
                            true -> startActivity(Intent(this@SaleListActivity, PhoneLoginActivity::class.java))
                        }
                    }
                } else if ("LoginActivity" == SalesDetailsActivity::class.java.simpleName) {
                    // When phone login is needed, a logged-in user opens the details, and a
                    // logged-out user goes to the phone login screen with the same extras.
                    if (needPhoneLogin()) {
                        if (isLogin()) {
                            Intent(this@SaleListActivity, SalesDetailsActivity::class.java).run {
                                this.intentValues(*pair)
                                startActivity(this)
                            }
                        } else {
                            Intent(this@SaleListActivity, PhoneLoginActivity::class.java).run {
                                this.intentValues(*pair)
                                startActivity(this)
                            }
                        }
                    } else {
                        Intent(this@SaleListActivity, SalesDetailsActivity::class.java).run {
                            this.intentValues(*pair)
                            startActivity(this)
                        }
                    }
                } else {
                    // When neither string matches, the details open with no login or VIP check.
                    Intent(this@SaleListActivity, SalesDetailsActivity::class.java).run {
                        this.intentValues(*pair)
                        startActivity(this)
                    }
                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.sale_list_activity, BR.vm, mVM)
            .addBindinParam(BR.click, ClickProxy())
            .addBindinParam(BR.mRefresh, mRefresh)
            .addBindinParam(BR.mLoadMore, mLoadMore)

    override fun initView() {
        mVM.mType.set(
            intent.getIntExtra("type", Constants.CATEGORY_BOOK),
        )
        // The type defaults to the book category when the intent has none, and in that case no
        // layout manager or adapter is set here.
        if (mVM.mType.notN == Constants.CATEGORY_PIC_TXT) {
            (binding as SaleListActivityBinding).recyclerView.layoutManager = GridLayoutManager(this, 2)
            (binding as SaleListActivityBinding).recyclerView.adapter = picTxtAdapter
        }

        mVM.booksResult.observe(this) {
            // Both flags are set whatever the outcome, so the refresh and load-more indicators
            // also end on a failed response.
            mVM.successRefresh.set(true)
            mVM.successLoadMore.set(true)
            if (it.data == null || !it.status.success)
                showToast(this, it.status.content)
        }
        mVM.picTxtResult.observe(this) {
            mVM.successRefresh.set(true)
            mVM.successLoadMore.set(true)

            if (it.data == null || !it.status.success)
                showToast(this, it.status.content)
            else {
                // For example, pageIdx 3 with pageCount 3 marks that no further pages exist.
                mVM.succrssLoadMoreWithNoMoreData.set(it.data.pageIdx == it.data.pageCount)
                // Page 1 replaces the held list, so a refresh drops earlier pages, while later
                // pages extend the same list.
                if (it.data.pageIdx == 1) {
                    mVM.picTxtSubmit.set(it.data.data)
                } else {
                    mVM.picTxtSubmit.notN.addAll(it.data.data)
                    mVM.picTxtSubmit.set(mVM.picTxtSubmit.notN)
                }
                picTxtAdapter.submitList(mVM.picTxtSubmit.notN)
                hasData = picTxtAdapter.itemCount > 0
            }
        }
        // This runs after the observers are registered, so the first page's result reaches them.
        mVM.getListData(true)
    }

    inner class ClickProxy {
        fun back() = finish()
    }
}
