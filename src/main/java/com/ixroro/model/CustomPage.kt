/*
 * Serializable value holding a custom page's status, caption and content text.
 */
package com.ixroro.model

import java.io.Serializable

data class CustomPage(
    val status: String,
    val caption: String,
    val content: String
) : Serializable
