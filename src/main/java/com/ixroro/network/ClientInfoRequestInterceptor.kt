/*
 * Rewrites only the request URL; method, headers and body pass on unchanged.
 */
package com.ixroro.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names this client and its version on every request.
 */
class ClientInfoRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // addQueryParameter appends rather than replaces, so a URL that already carries these
        // parameters ends up with each of them twice.
        val url = request.url().newBuilder()
            .addQueryParameter(SchedApi.PARAM_CLIENT, SchedApi.CLIENT)
            .addQueryParameter(SchedApi.PARAM_CLIENT_VERSION, SchedApi.CLIENT_VERSION)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
