/*
 * Unlike the other auth answers, the whole result here may be absent or null.
 */
package com.ixroro.data.auth

import java.io.Serializable

data class SignOutResponse(
        var token_expiry: Long? = null,
        var result: Result? = null
) : Serializable {

    data class Result(var status: String? = "") : Serializable
}
