/*
 * Displays the records loaded for one friend. onCreate reads the friend id from the launching
 * intent, attaches the adapter to the bound list, subscribes to the view model's result and only
 * then requests the load, so the response reaches the observer; success refreshes the list, and
 * the placeholder layout shows on failure or on an empty list.
 */
package com.template.cut.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.FriendDetailsAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseActivity
import com.template.cut.databinding.FriendDetailsActivityBinding

class FriendDetailsActivity : BaseActivity() {

    private val mVM: FriendDetailsViewModel by viewModels()
    private val mAdapter: FriendDetailsAdapter by lazy { FriendDetailsAdapter(this) }

    private var mFId = 0

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.friend_details_activity, BR.viewModel, mVM)
            .addBindinParam(BR.click, ClickProxy())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An intent without friendId leaves the id at 0, and 0 is still sent to getFriendDetails.
        mFId = intent.getIntExtra("friendId", 0)

        val mBinding = binding as FriendDetailsActivityBinding

        mBinding.detailsList.adapter = mAdapter

        mVM.result.observe(this) {
            when(it.status.success) {
                true -> {
                    mAdapter.refreshList(it.data)
                    // The placeholder layout is shown only when there is nothing to list
                    mBinding.contentLayout.visibility = if (it.data.isNotEmpty()) View.GONE else View.VISIBLE
                }
                false -> {
                    // The adapter is not touched here, so after a failure the list keeps whatever
                    // rows it showed before.
                    mBinding.contentLayout.visibility = View.VISIBLE
                }
            }
        }

        mVM.getFriendDetails(mFId)
    }

    /**
     * Handed to the layout as BR.click in getDataBindingConfig.
     */
    inner class ClickProxy {
        fun back(){
            finish()
        }
    }
}
