/*
 * Shows a paged money-detail list whose data source is picked by an integer type passed in the
 * fragment arguments. getInstance stores the type in a Bundle, and onCreate copies it into both
 * view models. After a short delay, onCreateView calls one init method, which observes the
 * matching result and sends the first request. The refresh and load-more listeners switch on the
 * same type and call the matching request method, passing false on load-more. Types other than 0,
 * 3, 5 and 7 start no request and ignore both gestures.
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
import com.template.cut.adapter.DetailsMoneyAdapter
import com.template.cut.app.DataBindingConfig
import com.template.cut.base.BaseFragment
import com.template.cut.reform.showToast

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MoneyDetailFragment:BaseFragment() {
    private val moneyDetailStates by viewModels<MoneyDetailFragmentStates>()
    private val moneyDetailRequest by viewModels<MoneyDetailsRequest>()
    /**
     * Stays 0 when no arguments are set, which selects the requestAll branch everywhere.
     */
    private var type = 0
    /**
     * Binds the request view model as the layout's viewModel, and adds both listeners and a new
     * DetailsMoneyAdapter built on the hosting activity.
     */
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.fragment_details_money,BR.viewModel,moneyDetailRequest)
        .addBindinParam(BR.refreshListener,moneyDetailsRefresh).addBindinParam(BR.loadMoreListener,moneyDetailsLoad).addBindinParam(BR.adapter, DetailsMoneyAdapter(requireActivity()))
    /**
     * Refresh calls the request with its default argument; only type 7 passes true explicitly.
     */
    private val moneyDetailsRefresh = OnRefreshListener {
        when(type){
            0->{
                moneyDetailRequest.requestAll()
            }
            3->{
                moneyDetailRequest.requestOne()
            }
            5->{
                moneyDetailRequest.requestTwo()
            }
            7->{
                moneyDetailRequest.requestFriendDetails(true)
            }
        }
    }
    /**
     * Load-more passes false to the same request method that refresh uses for each type.
     */
    private val moneyDetailsLoad = OnLoadMoreListener {
        when(type){
            0->{
                moneyDetailRequest.requestAll(false)
            }
            3->{
                moneyDetailRequest.requestOne(false)
            }
            5->{
                moneyDetailRequest.requestTwo(false)
            }
            7->{
                moneyDetailRequest.requestFriendDetails(false)
            }
        }
    }

    override fun initViewModel() {

    }


    /**
     * Registers the observer on the view lifecycle and then sends the first request; on failure it
     * shows a toast and skips analysisData.
     */
    fun initAllMoney(){
        moneyDetailRequest.allMoneyDetailsData.observe(viewLifecycleOwner){
            if (!it.status.success){
                requireActivity().showToast("获取异常")
                return@observe
            }
            moneyDetailRequest.analysisData(it.result)
        }
        moneyDetailRequest.requestAll()
    }
    /**
     * Same pattern as initAllMoney, on friendDetailsData and requestFriendDetails.
     */
    fun initFriendsMoney(){
        moneyDetailRequest.friendDetailsData.observe(viewLifecycleOwner){
            if (!it.status.success){
                requireActivity().showToast("获取异常")
                return@observe
            }
            moneyDetailRequest.analysisData(it.result)
        }
        moneyDetailRequest.requestFriendDetails()
    }
    fun initOneMoney(){
        moneyDetailRequest.oneMoneyDetailsData.observe(viewLifecycleOwner){
            if (!it.status.success){
                requireActivity().showToast("获取异常")
                return@observe
            }
            moneyDetailRequest.analysisData(it.result)
        }
        moneyDetailRequest.requestOne()
    }
    fun initTwoMoney(){
        moneyDetailRequest.twoMoneyDetailsData.observe(viewLifecycleOwner){
            if (!it.status.success){
                requireActivity().showToast("获取异常")
                return@observe
            }
            moneyDetailRequest.analysisData(it.result)
        }
        moneyDetailRequest.requestTwo()
    }


    companion object{
        /**
         * Stores the type under the "type" key, which onCreate reads back.
         */
        fun getInstance(type: Int): Fragment {
            return MoneyDetailFragment().apply {
                val bundle =  Bundle()
                bundle.putInt("type",type)
                arguments = bundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both view models keep their own initial type values.
        arguments?.let {
            type = it.getInt("type")
            moneyDetailStates.type.set(type)
            moneyDetailRequest.type.set(type)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // lifecycleScope follows the fragment, not its view, so the view may already be destroyed
        // when the delay ends.
        lifecycleScope.launch {
            // short wait before observing and sending the first request
            delay(200)
            // Reading viewLifecycleOwner without a view throws IllegalStateException, so the init
            // methods must not run in that case.
            if (this@MoneyDetailFragment.view == null) return@launch
            when(type){
                0->{
                    initAllMoney()
                }
                3->{
                    initOneMoney()
                }
                5->{
                    initTwoMoney()
                }
                7->{
                    initFriendsMoney()
                }
            }
        }
        return view
    }


}
