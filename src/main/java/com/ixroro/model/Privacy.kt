/*
 * Serializable privacy flags whose defaults make Privacy() show attendees and allow sign-up, with
 * the other four flags false.
 */
package com.ixroro.model

import java.io.Serializable

data class Privacy(
	val showAttendees: Boolean = true,
	val requiresLogin: Boolean = false,
	val showFilesWhenAuthenticated: Boolean = false,
	val requiresPasswall: Boolean = false,
	val freezeSchedule: Boolean = false,
	val allowSignUp: Boolean = true
): Serializable
