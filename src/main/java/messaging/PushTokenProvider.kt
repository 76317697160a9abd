package messaging

/**
 * The main view model's name for the provider of the FCM registration token.
 */
typealias PushTokenProvider = app.push.PushTokenProvider
