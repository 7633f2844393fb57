package com.template.cut.request

import com.template.cut.base.BaseDataRepository
import com.template.cut.base.PageBean
import com.template.cut.base.DetailedStates
import com.template.cut.base.PeascodOfficeTaskInfo
import com.template.cut.base.TaskRequestBean
import com.template.cut.base.TaskStateBean
import com.template.cut.base.UserInfoState
import com.template.cut.base.WXPayBean

/**
 * Process-wide singleton: the constructor is private, so getInstance() is the only way to obtain
 * it.
 */
class DataRepository private constructor() : BaseDataRepository() {

    companion object {
        fun getInstance(): DataRepository {
            return Holder.INSTANCE
        }
    }

    /**
     * The holder object is initialised by the JVM on first access, so the instance is created
     * lazily and only once, without explicit locking.
     */
    private object Holder {
        val INSTANCE = DataRepository()
    }



    suspend fun submitPeascodVideoTask(
        content: String = "",
        image: String = "",
        dubberId: Int = 0,
        emotionId: Int = 0,
        audio: String = "",
        callback: ResponseResult.ResultCallback<PeascodOfficeTaskInfo>
    ) {
        val map = HashMap<String, Any>()
        map["content"] = content
        map["image"] = image
        // Zero means "not chosen": the key is left out of the request rather than sent as 0.
        if (dubberId != 0) {
            map["dubberId"] = dubberId
        }
        if (emotionId != 0) {
            map["emotionId"] = emotionId
        }
        // An empty audio string is likewise omitted, while content and image are always sent, even
        // when empty.
        if (audio.isNotEmpty()) {
            map["audio"] = audio
        }
        tryCache(callback) {
            val p = apiService.submitPeascodVideoTask(map)
            send(p, callback)
        }
    }

    suspend fun submitTask(bean: TaskRequestBean,callback: ResponseResult.ResultCallback<TaskStateBean>) {
        val mHashMap = HashMap<String, Any>()
        mHashMap["scaleId"] = bean.scaleId
        mHashMap["styleId"] = bean.styleId
        mHashMap["artistId"] = bean.artistId
        mHashMap["description"] = bean.description
        mHashMap["uImage"] = bean.uImage
        tryCache(callback) {
            val p = apiService.submitTask(mHashMap)
            send(p, callback)
        }
    }

    suspend fun wxPay(goodId: Int, callback: ResponseResult.ResultCallback<WXPayBean>) {
        // Contact fields are always sent as empty strings, and the id is sent as text rather than
        // a number.
        val map = hashMapOf(
            "goodId" to goodId.toString(),
            "contactsName" to "",
            "contactsPhone" to "",
            "contactsAddress" to ""
        )
        tryCache(callback) {
            val p = apiService.wxPay("v1/wechat/pay/prepay/", map)
            send(p, callback)
        }
    }

    suspend fun requestAccountDetailed(
        index: Int,
        callback: ResponseResult.ResultCallback<PageBean<ArrayList<DetailedStates>>>
    ) {
        tryCache(callback) {
            // index is passed straight through as the page to fetch; the result is wrapped in a
            // PageBean.
            val p = apiService.getDetailed("v1/koc/friends/incomes", index)
            send(p, callback)
        }
    }

    /**
     * Overload of wxPay taking string ids; it calls wechatPay rather than the prepay path.
     */
    suspend fun wxPay(
        goodsId: String,
        courseId: String,
        callback: ResponseResult.ResultCallback<WXPayBean>
    ) {
        tryCache(callback) {
            val p = apiService.wechatPay(goodsId, courseId)
            send(p, callback)
        }
    }

    suspend fun bindWx(code: String, callback: ResponseResult.ResultCallback<UserInfoState>) {
        tryCache(callback) {
            val p = apiService.bindWx(code)
            send(p, callback)
        }
    }


}
