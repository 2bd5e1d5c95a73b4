package com.ixroro.data.auth

import java.io.Serializable

/**
 * Answer of auth/token/get and auth/token/extend: the account token later calls carry.
 */
data class SignInResponse(
        var token_expiry: Long? = null,
        val result: Result
) : Serializable {

    data class Result(val token: String) : Serializable
}
