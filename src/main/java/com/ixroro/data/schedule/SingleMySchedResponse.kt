package com.ixroro.data.schedule

import java.io.Serializable

/**
 * Answer of going/add and going/del: the one session that changed.
 */
data class SingleMySchedResponse(
        var token_expiry: Long? = null,
        val result: MySchedResponse.MySchedItem
) : Serializable
