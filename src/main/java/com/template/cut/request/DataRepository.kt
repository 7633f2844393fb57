package com.template.cut.request

import com.pelvovik.model.EffectFilterInfo
import com.pelvovik.model.WebFilterInfo
import com.pelvovik.utils.PathUtils
import com.template.cut.base.AliPayBean
import com.template.cut.base.BaseDataRepository
import com.template.cut.base.BindInvitationStates
import com.template.cut.base.ChangeTextState
import com.template.cut.base.DetailedStates
import com.template.cut.base.DubberSystemCollection
import com.template.cut.base.ImageChangeTextState
import com.template.cut.base.PageBean
import com.template.cut.base.StateMarker
import com.template.cut.base.UserInfoState
import com.template.cut.utils.Utils
import com.tencent.mmkv.MMKV
import com.alvaza.base.downfile.utils.DownLoadUtils
import com.alvaza.base.http.MD5
import java.util.ArrayList

class DataRepository private constructor() : BaseDataRepository() {

    companion object {
        val instance: DataRepository
            get() = S_REQUEST_MANAGER
        /**
         * A single shared instance, reached through instance, since the constructor is private.
         */
        private val S_REQUEST_MANAGER = DataRepository()
        private suspend fun requestAnalysisImageJson(
            repository: DataRepository,
            parameter: String,
            resultCallback: ResponseResult.ResultCallback<StateMarker>
        ) {
            try {
                // The cast is inside the try, so a response of the wrong type reaches the callback
                // as a failure rather than escaping.
                resultCallback.onResult(ResponseResult(result = repository.apiService.analysisImgJson(parameter) as ImageChangeTextState))
            } catch (e: Exception) {
                // A null exception message falls back to a fixed text, so the status always
                // carries some message.
                resultCallback.onResult(
                    ResponseResult(
                        status = ResponseStatus(
                            false,
                            e.message ?: "未知异常"
                        )
                    )
                )
            }
        }

        /**
         * 请求解析视频json
         */
        private suspend fun requestAnalysisVideoJson(
            repository: DataRepository,
            parameter: String,
            resultCallback: ResponseResult.ResultCallback<StateMarker>
        ) {
            try {
                val state = repository.apiService.analysisJson(parameter) as ChangeTextState
                // "Silent speech" is reported to the callback as a failure with its own message
                // and the method returns, so a result is never delivered for it.
                if (state.message == "Silent speech") {
                    resultCallback.onResult(
                        ResponseResult(
                            status = ResponseStatus(
                                false,
                                "未检测到人声"
                            )
                        )
                    )

                    return
                }

                // Only "SUCCESS" delivers a result; any other message leaves the callback
                // uncalled, so a caller waiting on it gets no reply.
                if (state.message == "SUCCESS") {
                    resultCallback.onResult(ResponseResult(result = state))
                }
            } catch (e: Exception) {
                resultCallback.onResult(
                    ResponseResult(
                        status = ResponseStatus(
                            false,
                            e.message ?: "未知异常"
                        )
                    )
                )
            }
        }
    }

    /**
     *@describe：支付
     *@param: goodId 商品id
     */
    suspend fun aliPay(goodId: Int, resultCallback: ResponseResult.ResultCallback<AliPayBean>) {
        val map = hashMapOf<String, String>("goodId" to goodId.toString())
        // Errors thrown by the request are handled by tryCache, and the callback is reached
        // through send.
        tryCache(resultCallback) {
            //接口请求
            val bean = apiService.aliPay("v1/ali/pay/prepay/", map)
            send(bean, it)
        }
    }

    /**
     *@describe：下载文件
     */
    fun downLoadEffectFile(
        path: String,
        effectInfo: EffectFilterInfo,
        result: ResponseResult.ResultCallback<EffectFilterInfo>
    ) {
        // The zip name is derived from the MD5 of the file URL, so the same effect always maps to
        // the same download path.
        val fileMD5 = MD5.getMD5(effectInfo.file)
        val fileName: String = PathUtils.getDownloadZip(fileMD5)
        val downLoadUtils = DownLoadUtils(
            Utils.getContext(),
            0, effectInfo.file, fileName
        )
        downLoadUtils.setConfig(
            0L,
            50,
            100
        )
        // The path parameter is not used; the target comes only from the URL hash.
        downLoadUtils.DownFile(EffectDownloadCallback(effectInfo, result))
    }

    fun downLoadFliterFile(
        path: String,
        webFilterInfo: WebFilterInfo,
        result: ResponseResult.ResultCallback<WebFilterInfo>
    ) {
        // Filter files are named by the MD5 of their URL under the filter directory, so repeated
        // downloads of one URL share a target.
        val s =
            PathUtils.getRdFilterPath() + "/" + MD5.getMD5(webFilterInfo.url)
        val downLoadUtils =
            DownLoadUtils(Utils.getContext(), 0, webFilterInfo.url, s)
        downLoadUtils.setConfig(
            0L,
            50,
            100
        )
        downLoadUtils.DownFile(FilterDownloadCallback(webFilterInfo, result))
    }

    fun isVip(): Boolean {
        // Reads the cached user from MMKV; with no cached user this returns false.
        val userInfoBean = MMKV.defaultMMKV().decodeParcelable("userInfoBean", UserInfoState::class.java)
        return userInfoBean?.run {
            // Any grade above zero counts as VIP; zero or negative does not.
            if (vipGrade > 0) {
                true
            } else {
                false
            }
        } ?: false
    }

    /**
     *@describe：获取明细
     */
    suspend fun requestAccountDetailed(
        index: Int,
        classification: Int,
        resultCallback: ResponseResult.ResultCallback<PageBean<ArrayList<DetailedStates>>>
    ) {
        tryCache(resultCallback) {
            val result = apiService.getDetailed(
                "v1/koc/account/details",
                index,
                classification
            )
            send(result, it)
        }
    }

    suspend fun requestAnalysisJson(
        resultCallback: ResponseResult.ResultCallback<StateMarker>,
        parameter: String,
        mediaType: String
    ) {
        // "audio" and "video" share the video parser; any other type throws instead of reaching
        // the callback, so callers must pass one of the three strings.
        when (mediaType) {
            "audio" ->
                requestAnalysisVideoJson(
                    this@DataRepository,
                    parameter,
                    resultCallback
                )

            "video" ->
                requestAnalysisVideoJson(
                    this@DataRepository,
                    parameter,
                    resultCallback
                )

            "image" ->
                requestAnalysisImageJson(
                    this@DataRepository,
                    parameter,
                    resultCallback
                )

            else -> throw IllegalArgumentException("目前仅解析'image','video','audio'三种类型")
        }
    }

    /**
     *@describe：邀请
     */
    suspend fun requestBindInvitation(
        code: String,
        resultCallback: ResponseResult.ResultCallback<BindInvitationStates>
    ) {
        val map = hashMapOf<String, String>("code" to code)
        tryCache(resultCallback) {
            val result =
                apiService.bindingInvitation("v1/koc/user/binding", map)
            send(result, it)
        }
    }



    /**
     *@describe：切换配音官方音色
     */
    suspend fun requestChangeDubberCollection(
        dubberId: Int,
        resultCallback: ResponseResult.ResultCallback<DubberSystemCollection>
    ) {
        // The dubber id is sent as an Int map value, unlike the String maps used by the other
        // requests.
        val map = hashMapOf<String, Int>("dubberId" to dubberId)
        tryCache(resultCallback) {
            val result =
                apiService.changeDubbingDubberCollection("v1/dubbing/collection/dubber", map)
            send(result, it)
        }
    }

}
