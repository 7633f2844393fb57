/*
 * Shows one tab of a user's friend list in a data-bound list with pull-to-refresh and load-more,
 * where the type argument chooses the first or second level. The factory puts type and an optional
 * inviter id in the arguments. getDataBindingConfig reads them into fields, pushes type into both
 * view models, and wires the refresh listener, load-more listener and adapter into the layout.
 * After the view is created, a delayed coroutine registers the observer for the chosen level and
 * fires its first request. Each response goes to the request view model's analysisData and toggles
 * the empty-state title, which opens the invitation screen when tapped.
 */
package com.template.cut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.DetailsFriendsAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.base.FriendsData
import com.template.cut.databinding.FragmentDetailsFriendsBinding
import com.template.cut.reform.showToast
import com.template.cut.ui.activity.FriendDetailsActivity
import com.template.cut.ui.activity.InvitationActivity
import com.template.cut.ui.activity.UserDetailActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class UserDetailFriendsFragment : BaseFragment() {

    companion object {
        /**
         * An inviterId of 0 is left out of the bundle, and the reader defaults a missing key back
         * to 0, so both mean no inviter; for example, getInstance(2) yields type 2 and mInviterId
         * 0.
         */
        fun getInstance( type: Int,inviterId: Int =0): Fragment {
            val fragment = UserDetailFriendsFragment()
            val bundle = Bundle().apply {
                putInt("type", type)
                if(inviterId!=0){
                    putInt("inviterId", inviterId)
                }
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mBinding by lazy { binding as FragmentDetailsFriendsBinding }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Copies the arguments into type and mInviterId here, so the listeners and the delayed
        // loader below depend on this having run first; with no arguments both stay 0 and no
        // initial load starts.
        arguments?.let { bundle ->
            type = bundle.getInt("type")
            mInviterId = bundle.getInt("inviterId",0)
            this.userDetailFriendsStates.type.set(type)
            this.userDetailFriendsRequest.type.set(type)
        }
        return DataBindingConfig(
            R.layout.fragment_details_friends,
            BR.viewModel, userDetailFriendsRequest
        )
            .addBindinParam(BR.refresh, detailsRefresh)
            .addBindinParam(BR.loadMore, detailsLoad)
            .addBindinParam(
                BR.adapter,
                DetailsFriendsAdapter(requireActivity(),mInviterId==0).apply {
                    addChildClickViewIds(R.id.item_firends_detail)
                    // Item clicks arrive through the lambda from setItemClidListener, which reacts
                    // only to the child view registered on the line above.
                    setOnItemClidListener(setItemClidListener())
                })
    }

    private var type = 0
    private var mInviterId=0

    private val userDetailFriendsStates: UserDetailFriendsFragmentStates by viewModels()

    private val userDetailFriendsRequest:UserDetailsFriendsRequest by viewModels()

    override fun initViewModel() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun initActivation() {


    }



    /**
     * Refresh reloads the level selected by type and leaves the request's first argument at its
     * default; any type other than 1 goes to requestTwo.
     */
    private val detailsRefresh = OnRefreshListener {


        when (type) {
            1 -> {
                userDetailFriendsRequest.requestOne(workId = mInviterId)
            }
            2 -> {
                userDetailFriendsRequest.requestTwo(workId = mInviterId)
            }
            else -> {
                userDetailFriendsRequest.requestTwo(workId = mInviterId)
            }
        }


    }

    /**
     * Load-more mirrors refresh but passes false as the first argument, which is the only
     * difference between the two listeners.
     */
    private val detailsLoad = OnLoadMoreListener {
        when (type) {
            1 -> {
                userDetailFriendsRequest.requestOne(false,mInviterId)
            }
            2 -> {
                userDetailFriendsRequest.requestTwo(false,mInviterId)
            }
            else -> {
                userDetailFriendsRequest.requestTwo(false,mInviterId)
            }
        }

    }

    private fun setItemClidListener(): ((view: View, clickView: View, data: FriendsData, position: Int) -> Unit) =
        { view, clickView, bean, position ->

            when (clickView.id) {
                R.id.item_firends_detail -> {


                    // Opens the friend's detail screen, handing over the tapped item's friendId.
                    gotoActivity<FriendDetailsActivity>("friendId" to bean.friendId)

                }

            }


        }

    fun initOneFriends() {

        // Registered before requestOne so the response to the request fired below reaches this
        // observer; it is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        userDetailFriendsRequest.oneFriendsData.observe(viewLifecycleOwner) {

            if (it.status.success){

                // Only a UserDetailActivity host is told the number of friends in this response,
                // so a page of 12 friends calls setMyLevel(12); other hosts skip this.
                if(mActivity is UserDetailActivity){
                    (mActivity as UserDetailActivity).setMyLevel(it.result.data.size)
                }


                userDetailFriendsRequest.analysisData(it.result)
                // The title doubles as the empty state: it is visible when the data list is null
                // or empty and hidden otherwise.
                mBinding.title.visibility = if(it.result.data.isNullOrEmpty())  View.VISIBLE else View.GONE
            }else{
                requireActivity().showToast("一级好友获取异常")
            }




        }
        userDetailFriendsRequest.requestOne(workId = mInviterId)
    }


    fun initTwoFriends() {

        // Same flow as initOneFriends but for the second level, and it reports no count to the
        // host activity.
        userDetailFriendsRequest.twoFriendsData.observe(viewLifecycleOwner) {

            if (it.status.success){
                userDetailFriendsRequest.analysisData(it.result)
                mBinding.title.visibility = if(it.result.data.isNullOrEmpty())  View.VISIBLE else View.GONE
            }else{
                requireActivity().showToast("二级好友获取异常")
            }


        }
        userDetailFriendsRequest.requestTwo(workId = mInviterId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Start loading the list for this tab after a short delay
        viewLifecycleOwner.lifecycleScope.launch {
            // This runs in the view's lifecycleScope, so it is cancelled when the view is destroyed,
            // and the observers use viewLifecycleOwner as well.
            delay(200)
            // Types other than 1 and 2 register no observer and send no request, so the list stays
            // empty until a refresh.
            when (type) {
                1 -> {
                    initOneFriends()
                }
                2 -> {
                    initTwoFriends()
                }
            }
        }

        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the empty-state title opens the invitation screen.
        mBinding.title.setOnClickListener {
            gotoActivity<InvitationActivity>()
        }
    }

}
