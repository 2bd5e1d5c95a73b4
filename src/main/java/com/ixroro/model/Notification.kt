/*
 * Serializable record of one notification, with its send time held as a ThreeTen LocalDateTime
 * that carries no time zone.
 */
package com.ixroro.model

import java.io.Serializable
import org.threeten.bp.LocalDateTime

data class Notification(
      val id: Long,
      val messageId: String,
      val dateSent: LocalDateTime,
      val title: String,
      val body: String) : Serializable
