/*
 * Logs each incoming push message's notification title, body and data map, then hands the data map
 * to an injected HeadersConsumer. New tokens are only logged and are neither stored nor passed on.
 */
package com.zalderia.messaging.google

import android.util.Log

import app.callbacks.HeadersConsumer

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FirebaseCloudMessagingService : FirebaseMessagingService(), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, so the HeadersConsumer binding must be registered
     * before the first message arrives.
     */
    private val repository by inject<HeadersConsumer>()

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data

        val messageTitle = message.notification?.title
        val messageBody = message.notification?.body
        val log = "Received message:" +
                "\n• notification title: $messageTitle" +
                "\n• notification body: $messageBody" +
                "\n• data: $data"

        Log.i("FirebaseCloudMessagingService", log)

        // Only the data payload is forwarded; title and body go only to the log.
        repository.setHeaders(data)
    }

    override fun onNewToken(token: String) {
        Log.i("FirebaseCloudMessagingService", "Received token")
    }
}
