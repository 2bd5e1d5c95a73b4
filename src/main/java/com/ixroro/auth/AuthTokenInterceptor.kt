/*
 * OkHttp interceptor that rewrites each outgoing request's URL, appending the stored account and
 * passwall tokens as query parameters before passing the request down the chain.
 */
package com.ixroro.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in account's token and the event's passwall token, each only when set.
 */
class AuthTokenInterceptor(private val authManager: AuthManager) : Interceptor {

    companion object {
        const val PARAM_ACCOUNT_TOKEN = "account_token"
        const val PARAM_PASSWALL_TOKEN = "passwall_token"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().newBuilder()
        // Tokens are read again on every request, so a changed token applies to the next call.
        // Blank values such as "" or "  " add nothing.
        authManager.getAccountToken().takeIf { it.isNotBlank() }?.let { url.addQueryParameter(PARAM_ACCOUNT_TOKEN, it) }
        authManager.getPasswallToken().takeIf { it.isNotBlank() }?.let { url.addQueryParameter(PARAM_PASSWALL_TOKEN, it) }
        return chain.proceed(request.newBuilder().url(url.build()).build())
    }
}
