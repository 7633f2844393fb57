/*
 * Builds a fresh set of public headers for each outgoing request, copies them onto it and passes
 * the rewritten request down the chain.
 */
package com.template.cut.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the public request headers (package, user id, device and version, channel) to every
 * request. They are read per request, so a login or logout shows in the next request.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any value of the same name already on the request, so the public value
        // wins.
        HeaderInterceptorData().publicRequestMap.forEach { (key, value) ->
            builder.header(key, value)
        }
        return chain.proceed(builder.build())
    }
}
