package jallavel

/** The geo-push state, under the name the main screen's view model gives it. */
typealias JallaVelUc = storage.MapStateStore
