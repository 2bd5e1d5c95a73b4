package com.ixroro.data.user

import java.io.Serializable

/**
 * One user (user/get, user/mod).
 */
data class SingleRoleResponse(
        var token_expiry: Long? = null,
        val result: RoleResponse.Person
) : Serializable
