package ji

/**
 * The push settings' and the hot-offers map's name for the geo-push (JallaVel) settings store.
 */
typealias MapStateStore = app.jallavel.JallaVelStorage
