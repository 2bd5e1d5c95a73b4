// Stand-in for Firebase Cloud Messaging (not rebuilt): topic calls complete at once and succeed;
// nothing is sent to or received from a server.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }

    var isAutoInitEnabled: Boolean = false

    fun subscribeToTopic(topic: String): Task = Task()

    fun unsubscribeFromTopic(topic: String): Task = Task()

    /** A finished task: its listener runs as soon as it is added. */
    class Task {
        val isSuccessful: Boolean = true

        fun addOnCompleteListener(listener: (Task) -> Unit): Task {
            listener(this)
            return this
        }
    }
}
