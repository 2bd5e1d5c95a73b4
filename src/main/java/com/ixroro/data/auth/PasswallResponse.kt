package com.ixroro.data.auth

import java.io.Serializable

/**
 * The passwall token for the event; it may be null.
 */
data class PasswallResponse(
        var token_expiry: Long? = null,
        val result: Result
) : Serializable {

    data class Result(var token: String? = null) : Serializable
}
