/*
 * Holds a custom page response with an optional token expiry, and its nested page converts into
 * the core model.
 */
package com.ixroro.data.custom

import com.ixroro.data.Codable
import java.io.Serializable

data class CustomPageResponse(
        var token_expiry: Long? = null,
        val result: CustomPage) : Serializable {

    data class CustomPage(
            var status: String = "",
            var caption: String = "",
            var content: String = ""

    ) : Serializable, Codable<com.ixroro.model.CustomPage> {

        /**
         * Fields are passed by position, so their order must match the core constructor.
         */
        override fun toCore(): com.ixroro.model.CustomPage =
                com.ixroro.model.CustomPage(
                        status,
                        caption,
                        content
                )
    }
}
