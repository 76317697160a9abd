package profile

/**
 * The menu reads the count of unread notifications through this name.
 */
typealias ProfileInteractor = notifications.NotificationsUc
