package com.ixroro.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets each (name, value) pair as a header on every request.
 */
class HeaderRequestInterceptor(private val pairs: List<Pair<String, String>>?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        pairs?.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
