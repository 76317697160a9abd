package app.notifications2

/**
 * The Koin module's name for the notifications' remote mediator: one shared instance, handed to
 * [NotificationsRepositoryImpl].
 */
typealias NotificationsPagingSource = NotificationsRemoteMediator
