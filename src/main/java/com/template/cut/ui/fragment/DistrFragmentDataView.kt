/*
 * Shows one ranking list, chosen by an id passed in the arguments: 0 for delivery, 1 for recharge
 * and 2 for invited friends. getInstance stores the id, and onCreate copies it into rankingStyle
 * and the view model. Each onResume waits 200 ms, then observes the matching holder and fires its
 * request. A successful response is converted through DistrDataStates and posted to submit.
 */
package com.template.cut.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.template.cut.BR
import com.template.cut.R
import com.template.cut.adapter.DistriViewDataAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 排行榜数据界面，根据传入的Id展示对应的排行
 */
class DistrFragmentDataView : BaseFragment() {

    private val distrFragmentDataRequest: DistrFragmentDataRequest by viewModels()
    companion object {
        @JvmStatic
        fun getInstance(id: Int): DistrFragmentDataView {
            val fragment = DistrFragmentDataView()
            val bundle = Bundle()
            // The key "Id" must match the one onCreate reads. Any id other than 0, 1 or 2 makes
            // onResume throw.
            bundle.putInt("Id", id)
            fragment.arguments = bundle
            return fragment
        }
    }
    private var rankingStyle=0
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_distr_data, BR.viewModel, distrFragmentDataRequest)
            .addBindinParam(BR.adapter,DistriViewDataAdapter(requireContext()))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments, rankingStyle stays 0 and the delivery ranking is loaded. A
            // missing key also reads as 0.
            rankingStyle = it.getInt("Id")
            // postValue delivers the id asynchronously, so its observers see it after this call
            // returns rather than at once.
            distrFragmentDataRequest.id.postValue(it.getInt("Id"))
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // The coroutine runs in lifecycleScope, so it is cancelled if the fragment is
            // destroyed during the delay.
            delay(200)
            when(rankingStyle){
                0->{
                    requestDelivery()
                }
                1->{
                    requestRecharges()
                }
                2->{
                    requestFriends()
                }
                else->{
                    // The exception is raised inside the launched coroutine, after the delay, not
                    // directly from onResume.
                    throw  IllegalArgumentException("目前仅有三个界面,'带货佣金排行','邀请佣金排行','邀请人排行'")
                }
            }
        }
    }
    private fun requestDelivery() {
        // A failed response is ignored, so submit keeps its previous list. Only a successful one
        // is converted and posted.
        distrFragmentDataRequest.delivery.observe(viewLifecycleOwner, {
            if (it.status.success) {
                distrFragmentDataRequest.submit.postValue(DistrDataStates.deliveryChange(it.data))
            }
        })
        // The observer is attached before the request starts, so the posted result already has a
        // listener.
        distrFragmentDataRequest.requestDeliveryRanking()
    }
    private fun requestRecharges() {
        distrFragmentDataRequest.recharges.observe(viewLifecycleOwner, {
            if (it.status.success) {
                distrFragmentDataRequest.submit.postValue(DistrDataStates.RechargesChange(it.data))
            }
        })
        distrFragmentDataRequest.requestRechargesRanking()
    }
    private fun requestFriends() {
        distrFragmentDataRequest.friends.observe(viewLifecycleOwner, {
            if (it.status.success) {
                distrFragmentDataRequest.submit.postValue(DistrDataStates.friendsChange(it.data))
            }
        })
        distrFragmentDataRequest.requestFriendsRanking()
    }
    override fun initViewModel() {

    }

}
