/*
 * Serializable value pairing a file's path with its name.
 */
package com.ixroro.model

import java.io.Serializable

data class File(val path: String, val name: String) : Serializable
