/*
 * Converts a notification response into core notifications by mapping each item, and treats a null
 * result as an empty list.
 */
package com.ixroro.data.notification

import com.ixroro.data.Codable
import com.ixroro.extensions.toLocalDateTime
import com.ixroro.model.Notification

data class NotificationResponse(val result: Array<NotificationItem>? = arrayOf(),val token_expiry: Long? = null): Codable<Collection<Notification>> {
    override fun toCore(): Collection<Notification> = result?.map { it.toCore() } ?: listOf()

    data class NotificationItem(val id:String, val sched_msg_id:String? = null, val date_sent:Long? = null, val title:String? = null, val body:String? = null):Codable<Notification>{
        // Throws NumberFormatException if id is not numeric, and missing text fields become empty
        // strings.
        override fun toCore(): Notification = Notification(id.toLong(), sched_msg_id ?: "", date_sent.toLocalDateTime() , title ?: "", body?: "")
    }
}
