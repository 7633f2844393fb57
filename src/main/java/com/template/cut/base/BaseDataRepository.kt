package com.template.cut.base

import android.util.Log
import com.template.cut.app.ApiService
import com.template.cut.net.HeaderInterceptor
import com.template.cut.request.ResponseResult
import com.template.cut.request.ResponseStatus
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.io.IOException
import java.util.concurrent.TimeUnit

open class BaseDataRepository {

    val TAG = javaClass.name

    var apiService: ApiService

    /**
     * Builds one client and service per repository instance, with a 35 second limit on connect,
     * read and write.
     */
    init {
        val client = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .addInterceptor(createHttpLogInterceptor())
            .addInterceptor(HeaderInterceptor())
            .connectTimeout(35, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .writeTimeout(35, TimeUnit.SECONDS)
            .build()

        apiService = Retrofit.Builder()
            .client(client)
            .baseUrl("https://backend.example")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    class LogInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val startTime = System.currentTimeMillis()
            val response = chain.proceed(chain.request())
            val endTime = System.currentTimeMillis()
            val duration = endTime - startTime
            // The body can be read only once, so it is buffered here and a new body is built from
            // the same content before returning.
            val mediaType = response.body!!.contentType()
            val content = response.body!!.string()
            Log.d(TAG, "\n")
            Log.d(TAG, "----------Start----------------")
            Log.d(TAG, "| $request")
            val method = request.method
            if ("POST" == method) {
                val sb = StringBuilder()
                if (request.body is FormBody) {
                    val body = request.body as FormBody
                    // Logs only form-encoded POST bodies; other body types are skipped.
                    for (i in 0 until body.size) {
                        sb.append(body.encodedName(i) + "=" + body.encodedValue(i) + ",")
                    }
                    // 去掉末尾多余的逗号
                    if (sb.isNotEmpty()) {
                        // Drops the trailing comma left by the loop; skipped when the form has no
                        // fields.
                        sb.delete(sb.length - 1, sb.length)
                    }
                    Log.d(TAG, "| RequestParams:{$sb}")
                }
            }
            Log.d(TAG, "| Response:$content")
            Log.d(TAG, "----------End:" + duration + "毫秒" + "----------")
            // Downstream code reads this rebuilt body, since the original stream was consumed by
            // string().
            return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build()
        }

        companion object {
            var TAG = "LogInterceptor"
        }
    }

    private fun createHttpLogInterceptor(): HttpLoggingInterceptor {
        // 创建HttpLoggingInterceptor，日志输出为空实现
        val logging = HttpLoggingInterceptor{

        }
        // 设置日志打印的级别
        logging.level = HttpLoggingInterceptor.Level.BODY
        // 返回日志打印拦截器
        return logging
    }

    /**
     * Any exception thrown by the request is turned into a failed result on the same callback,
     * with a fallback message when it has none.
     */
    suspend fun <T : Any> tryCache(
        callback: ResponseResult.ResultCallback<T>, response: suspend (ResponseResult.ResultCallback<T>) -> Unit
    ) {
        try {
            response(callback)
        } catch (e: Exception) {
            callback.onResult(ResponseResult(null, ResponseStatus(false, e.message ?: "show error")))
        }
    }

    /**
     * A code of 200 means success; data is cast to R unchecked, so a mismatched R fails only where
     * the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T, R> BaseBean<T>.send(result: ResponseResult.ResultCallback<R>) {
        if (code == 200) {
            result.onResult(ResponseResult(data as R))
        } else {
            result.onResult(ResponseResult(null, ResponseStatus(false, content)))

        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T, R> BasePageBean<T>.send(result: ResponseResult.ResultCallback<R>) {
        if (code == 200) {
            result.onResult(ResponseResult(data as R))
        } else {
            result.onResult(ResponseResult(null, ResponseStatus(false, content)))

        }
    }


    /**
     * Unlike BaseBean, success here is a code of 0, and the error text comes from errMsg.
     */
    fun MaterialStates.send(result: ResponseResult.ResultCallback<InnerMaterial>) {
        if (code == 0) {
            result.onResult(ResponseResult(video))
        } else {
            result.onResult(ResponseResult(null, ResponseStatus(false, errMsg)))
        }
    }
}
