/*
 * Serializable pair of name and value strings; as a data class, two instances are equal when both
 * fields match.
 */
package com.ixroro.model

import java.io.Serializable

data class SessionCustomField(val name: String, val value: String) : Serializable
