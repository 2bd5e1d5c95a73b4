/*
 * Serializable record of one schedule item whose session state is a sealed type, so a `when` over
 * it can cover all three cases.
 */
package com.ixroro.model

import java.io.Serializable

data class MySchedItem(
        val id: String,
        val username: String,
        val `private`: Boolean,
        val session: SessionStatus,
        val status: String,
        val title: String,
        val plusOnes: Int) : Serializable {

		sealed class SessionStatus : Serializable {
			object Unknown : SessionStatus()
			object Added : SessionStatus()
			object Removed : SessionStatus()
			companion object {
				/**
				 * Matches only the exact lowercase strings "added" and "removed"; null, "Added" or
				 * any other text gives Unknown.
				 */
				fun fromString(value: String?) = when (value) {
					"added" -> Added
					"removed" -> Removed
					else -> Unknown
				}
			}
		}
}
