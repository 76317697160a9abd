package interactor

/**
 * The notifications screen's name for the notifications use case.
 */
typealias ProfileInteractor = notifications.NotificationsUc
