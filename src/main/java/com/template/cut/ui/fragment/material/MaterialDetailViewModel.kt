/*
 * Loads a course's details, a recommendation list and CDK results, each through DataRepository.
 * Every callback's ResponseResult is posted unchanged to its own observable. Call getGoodsDetail
 * before getRecommend, because the recommend query reads the course type from result.
 */
package com.template.cut.ui.fragment.material

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult
import com.template.cut.base.BaseViewModel
import com.template.cut.base.CDKBean
import com.template.cut.base.MaterialCollegeCourseBean
import com.template.cut.base.PageBean
import com.template.cut.request.DataRepository
import com.template.cut.request.ResponseResult

class MaterialDetailViewModel :BaseViewModel(){
    var mDetails: MutableLiveData<MaterialCollegeCourseBean> = MutableLiveData()
    var result: MutableLiveData<ResponseResult<MaterialCollegeCourseBean>> =MutableLiveData()

    val mListData: MutableResult<ResponseResult<PageBean<ArrayList<MaterialCollegeCourseBean>>>> =
        MutableResult()
    val cdkResult: MutableResult<ResponseResult<CDKBean>> =
        MutableResult()

    fun getRecommend(typeList:Int, isAll:Boolean = true){
        viewModelLaunch {
            // courseType comes from the last detail result. If no detail has arrived yet, 0 is
            // sent.
            DataRepository.instance.getMaterialOrCollegeCourses(0,1,result.value?.data?.courseType ?:0, ResponseResult.ResultCallback {
                mListData.postValue(it)
            })
        }
    }

    fun getGoodsDetail(courseId:Int){
        viewModelLaunch {
            DataRepository.instance.getGoodsDetail(courseId,ResponseResult.ResultCallback {
                // postValue lets the callback hand the result to observers on the main thread.
                result.postValue(it)
            })
        }
    }

    fun requestCDK(code: String) {
        viewModelLaunch {
            // Observers of cdkResult get the whole ResponseResult to inspect.
            DataRepository.instance.requestCDK(code,ResponseResult.ResultCallback {
                cdkResult.postValue(it)
            })
        }
    }
}
