/*
 * Holds the ranking data for one ranking page: a holder for each of the three ranking kinds, plus
 * the page id and the submit list. Each request method starts work through viewModelLaunch, asks
 * DataRepository for one ranking and posts the callback's response, whether it succeeded or not,
 * into the matching holder. The observers decide what reaches submit.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.DeliveryMoneyRanking
import com.template.cut.base.FriendsNumberRanking
import com.template.cut.base.RechargeMoneyRanking
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class DistrFragmentDataRequest:BaseViewModel() {
    //拿到id去判断打开哪个界面
    val id= MutableLiveData(0)
    //带货佣金内容
    val delivery=MutableResult<ResponseResult<ArrayList<DeliveryMoneyRanking>>>()
    //充值佣金内容
    val recharges=MutableResult<ResponseResult<ArrayList<RechargeMoneyRanking>>>()
    //邀请人排行
    val friends = MutableResult<ResponseResult<ArrayList<FriendsNumberRanking>>>()
    //提交排行数据的live
    val submit = MutableLiveData<ArrayList<DistrDataStates>>()
    /**
     * 请求带货排行榜
     */
    fun requestDeliveryRanking() {
        // The repository answers through a callback, so the holder is filled when that callback
        // runs, not when this method returns.
        viewModelLaunch(block = {
            DataRepository.instance.requestDistriDeliverNumber {
                delivery.postValue(it)
            }
        })
    }
    /**
     * 请求邀请人排行榜
     */
    fun requestFriendsRanking() {
        viewModelLaunch(block = {
            DataRepository.instance.requestDistriFriendsNumber {
                friends.postValue(it)
            }
        })
    }
    /**
     * 请求充值排行榜
     */
    fun requestRechargesRanking() {
        viewModelLaunch(block = {
            DataRepository.instance.requestDistriRechargesNumber {
                recharges.postValue(it)
            }
        })
    }
}
