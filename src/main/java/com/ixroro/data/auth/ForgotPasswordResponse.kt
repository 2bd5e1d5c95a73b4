/*
 * Carries an optional token expiry and a result message that defaults to empty.
 */
package com.ixroro.data.auth

import java.io.Serializable

data class ForgotPasswordResponse(
        var token_expiry: Long? = null,
        val result: Result
) : Serializable {

    data class Result(var message: String = "") : Serializable
}
