package app.usecases.profile

/**
 * The profile screen's name for the notifications use case (its unread count drives the badge).
 */
typealias ProfileInteractor = notifications.NotificationsUc
