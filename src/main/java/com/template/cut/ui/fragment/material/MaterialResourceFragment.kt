/*
 * Shows a paged list of material or college items for one category, with the list layout and click
 * analytics chosen by a type passed in the fragment arguments. initViewModel reads categoryId and
 * type and pushes type into the view model. onResume requests the first page until a non-empty
 * page has arrived. Pull-to-refresh and load-more listeners, bound through data binding, make the
 * same request with refresh true or false. Successful results come back through commiditiesData
 * and go to analysisData. Item clicks send users who are not logged in to the login screen, and
 * open the detail screen for everyone else.
 */
package com.template.cut.ui.fragment.material

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.CollegeResourceAdapter
import com.template.cut.adapter.MaterialResourceAdapter
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.MaterialCollegeCourseBean
import com.template.cut.databinding.MaterialResourceFragmentBinding
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.utils.sendTalkingDataEvent
import kotlin.jvm.JvmStatic
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MaterialResourceFragment : BaseFragment() {

    private val mVM: MaterialResourceViewModel by lazy {
        getFragemntScopeViewModel(MaterialResourceViewModel::class.java)
    }
    private var mCategoryId: Int = 0
    private var mType: Int = 0
    /**
     * Set to true once a successful response carries at least one item; after that, onResume stops
     * requesting the first page again.
     */
    private var hasData = false

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.material_resource_fragment, BR.vm, mVM)
            .addBindinParam(BR.materialAdapter, MaterialResourceAdapter(requireContext()).apply {
                // Both adapters get their own handler from setItemClick, and the two handlers
                // behave the same.
                setOnItemClickListener(setItemClick())
            }).addBindinParam(
                BR.collegeAdapter, CollegeResourceAdapter(requireContext()).apply {
                    setOnItemClickListener(setItemClick())
                })
            .addBindinParam(BR.refreshListener, materialRefresh)
            .addBindinParam(BR.loadMoreListener, materialLoadMore)
    }

    override fun initViewModel() {
        arguments?.run {
            mCategoryId = getInt("categoryId")
            mType = getInt("type")
        }
        // postValue applies the value later on the main thread, so type.value can still be 0 if
        // requestCommdities reads it before the update lands.
        mVM.type.postValue(mType)
    }

    override fun onResume() {
        super.onResume()
        // Keep requesting the first page until some data has arrived
        if (!hasData)
            mVM.requestCommdities(mCategoryId, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as MaterialResourceFragmentBinding).apply {
            resourceRecycler.apply {
                // CATEGORY_STORE gets a two-column grid, and every other type gets a single-column
                // list.
                layoutManager = if (mType == Constants.CATEGORY_STORE) GridLayoutManager(
                    mActivity, 2
                ) else LinearLayoutManager(mActivity)
            }
        }
        mVM.commiditiesData.observe(this) {
            if (it.result != null && it.status.success) {
                if (!hasData)
                    // This only ever moves from false to true, so a later empty page, for example
                    // from load-more, does not reset it.
                    hasData = it.result!!.data.isNotEmpty()
                // Responses that fail or have a null result are dropped without reaching
                // analysisData.
                mVM.analysisData(it.result!!)
            }
        }
    }

    private val materialRefresh = OnRefreshListener {
        // Passes isRefresh true, the same call onResume makes for the first load.
        mVM.requestCommdities(mCategoryId, true)
    }

    private val materialLoadMore = OnLoadMoreListener {
        // Passes isRefresh false, so the view model asks for the next page instead of starting
        // over.
        mVM.requestCommdities(mCategoryId, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int, type: Int): MaterialResourceFragment =
            MaterialResourceFragment().apply {
                arguments = Bundle().apply {
                    putInt("categoryId", categoryId)
                    putInt("type", type)
                }
            }
    }

    /**
     * Returns a lambda rather than running the handler, so each adapter receives its own callback
     * instance.
     */
    private fun setItemClick() = { view: View, material: MaterialCollegeCourseBean, position: Int ->
        if (!isLogin()) {
            gotoActivity<LoginActivity>()
        } else {
            when {
                // Only the analytics event name depends on the type; the navigation below is the
                // same for every type.
                mType == Constants.CATEGORY_STORE -> sendTalkingDataEvent(
                    this@MaterialResourceFragment,
                    "Video_list_click"
                )
                else -> sendTalkingDataEvent(this@MaterialResourceFragment, "Operations_Click")
            }
            // The whole bean travels in the Intent under "materialDetails".
            startActivity(Intent(mActivity, MaterialDetailActivity::class.java).apply {
                putExtra("materialDetails", material)
            })
        }
    }
}
