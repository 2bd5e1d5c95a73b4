/*
 * Carries an error status and message, both defaulting to empty strings.
 */
package com.ixroro.data

import java.io.Serializable

data class ErrorResponse(
    var status: String? = "",
    var message: String? = ""
) : Serializable
