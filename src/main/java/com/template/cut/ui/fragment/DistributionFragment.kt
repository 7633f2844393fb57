/*
 * Builds a tabbed distribution screen whose layout is driven by data binding, with a shared state
 * object, a click handler and the tab list and adapter handed to the layout. Stored user info and
 * user code are copied into that state when the view is created and again on each account-change
 * signal from the activity-scoped request. The "type" argument decides whether the normal header
 * or a back button is shown.
 */
package com.template.cut.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.DistributionFragmentTabAdapter
import com.template.cut.app.Constants
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.UserInfoState
import com.template.cut.databinding.FragmentDistributionBinding
import com.template.cut.ui.activity.InvitationActivity
import com.template.cut.ui.activity.LoginActivity
import com.template.cut.ui.activity.MainAccountRequest
import com.template.cut.utils.sendTalkingDataEvent

class DistributionFragment : BaseFragment() {
    private var TAG = "DistributionFragment->"

    /**
     * Assigned in initViewModel and observed in onCreateView, so it must be set before the view is
     * created or access throws.
     */
    lateinit var mainAccountRequest: MainAccountRequest


    companion object {
        @JvmStatic
        fun getInstance(type: Int): DistributionFragment {
            val distributionFragment = DistributionFragment()
            val bundle = Bundle().apply {
                putInt("type", type)
            }
            distributionFragment.arguments = bundle
            return distributionFragment
        }
    }

    /**
     * The cast runs on first access, so this may only be read after the base class has created
     * binding, as in onViewCreated.
     */
    private val mBinding : FragmentDistributionBinding by lazy {
        binding as FragmentDistributionBinding
    }
    private val distrbutionStates: DistrbutionStates by viewModels()

    override fun getDataBindingConfig(): DataBindingConfig {
        val adapter = DistributionFragmentTabAdapter()
        // Tapping a tab posts its index to viewpagerIndex, which the layout can use to switch
        // pages.
        adapter.clickItem = { i: Int, _: String ->
            distrbutionStates.viewpagerIndex.postValue(i)
        }
        return DataBindingConfig(R.layout.fragment_distribution, BR.distrbutionStates, distrbutionStates)
            .addBindinParam(BR.clickProxy,ClickProxy())
            .addBindinParam(BR.distributionFragmentData,
                DistributionFragmentData(arrayListOf(0,1,2), this,adapter))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        // Tied to the view lifecycle, so the observer is dropped with the view; missing stored
        // user info falls back to the logged-out state.
        mainAccountRequest.notifyUserInfo.observe(viewLifecycleOwner) {
            val userinfo = mmkv.decodeParcelable("userInfoBean",UserInfoState::class.java) ?: Constants.unLoginState
            distrbutionStates.userInfo.set(userinfo)
            var userCode = mmkv.decodeString("userInfoCode") ?: ""
            distrbutionStates.userCode.set(userCode)
        }
        // Sets the code once up front so the state holds it before any account notification
        // arrives.
        var userCode = mmkv.decodeString("userInfoCode") ?: ""
        distrbutionStates.userCode.set(userCode)
        return onCreateView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // type 1 swaps the default view for a back button that closes the host activity
        val type = arguments?.getInt("type", 0) ?: 0
        mBinding.normalView.visibility = if (type == 1){
            View.GONE
        }else{
            View.VISIBLE
        }
        mBinding.backView.visibility = if (type == 1){
            View.VISIBLE
        }else{
            View.GONE
        }

        mBinding.backView.setOnClickListener {
            mActivity.finish()
        }
    }

    override fun initViewModel() {
        mainAccountRequest = getActivityScopeViewModel(MainAccountRequest::class.java)
    }

    override fun onResume() {
        super.onResume()

    }
    inner class ClickProxy {
        fun goInvitation() {
            // A user who is not logged in goes to login instead, and no invite event is recorded.
            if (!isLogin()) {
                gotoActivity<LoginActivity>()
                return
            }
            sendTalkingDataEvent(this,"Invite_Friends_Invite_Click")
            gotoActivity<InvitationActivity>()
        }

        fun emptyClick(){
            Log.e(TAG,"emptyClick: 空点击")
        }

    }


}
