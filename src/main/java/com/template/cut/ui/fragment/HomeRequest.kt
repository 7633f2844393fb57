/*
 * Holds home screen state and fetches categories plus two rankings. Each request method runs in
 * viewModelLaunch and calls one DataRepository method. The callback posts the response into that
 * method's own MutableResult: classifition, delivery or recharges. The tab lists come from
 * Constants, and the index fields are LiveData the screen reads and writes; no method here changes
 * them.
 */
package com.template.cut.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.app.Constants
import com.template.cut.base.BaseViewModel
import com.template.cut.base.ClassState
import com.template.cut.base.DeliveryMoneyRanking
import com.template.cut.base.RechargeMoneyRanking
import com.template.cut.reform.State
import com.template.cut.reform.getStatusBarHeight
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class HomeRequest : BaseViewModel() {

    /**
     * Status bar height is read once, when the ViewModel is created.
     */
    val topHeight = State(getStatusBarHeight())
    val viewpagerIndex = MutableLiveData(0)

    val storeTabs = Constants.storeList
    val collegeTabs = Constants.collegeList

    val storeIndex = MutableLiveData(3)
    val collegeIndex = MutableLiveData(4)

    val vpStoreIndex = MutableLiveData(0)
    val vpCollegeIndex = MutableLiveData(0)

    val vpStoreCurrentIndex = MutableLiveData(0)
    val vpCollegeCurrentIndex = MutableLiveData(0)

    val homeFragmentData = MutableResult<HomeFragmentData>()
    val classifition = MutableResult<ResponseResult<ArrayList<ClassState>>>()

    /**
     * Delivery and recharge rankings each keep their own result, so the two requests can finish in
     * any order without overwriting each other.
     */
    val delivery = MutableResult<ResponseResult<ArrayList<DeliveryMoneyRanking>>>()
    val recharges = MutableResult<ResponseResult<ArrayList<RechargeMoneyRanking>>>()

    // 获取分类列表
    fun requestClassifition() {
        viewModelLaunch {
            DataRepository.getInstance()
                .requestHomeClassifications(true, ResponseResult.ResultCallback(classifition::postValue))
        }
    }

    fun requestDeliveryRanking() {
        viewModelLaunch {
            DataRepository.getInstance().requestDistriDeliverNumber(ResponseResult.ResultCallback(delivery::postValue))
        }
    }

    fun requestRechargesRanking() {
        viewModelLaunch {
            DataRepository.getInstance().requestDistriRechargesNumber(ResponseResult.ResultCallback(recharges::postValue))
        }
    }
}
