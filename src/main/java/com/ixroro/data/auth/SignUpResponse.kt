package com.ixroro.data.auth

import java.io.Serializable

/**
 * The new account's username and password, which the app signs in with.
 */
data class SignUpResponse(
        var token_expiry: Long? = null,
        val result: Result
) : Serializable {

    data class Result(val username: String, val password: String) : Serializable
}
