package app.permission2

/**
 * Asks for location in the background once geo push is on: the prompt for it, or, where it is
 * granted already, the device's own background-work settings.
 */
fun PermissionFlow.requestBackgroundLocation() = showJallaVelPopup(forceShow = true)
