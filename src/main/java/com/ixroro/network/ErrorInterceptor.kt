package com.ixroro.network

import com.ixroro.SchedLogger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs every answer that is not a success; the answer itself goes on unchanged.
 */
class ErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            SchedLogger.e("HTTP ${response.code()} ${response.message()} for ${response.request().url()}")
        }
        return response
    }
}
