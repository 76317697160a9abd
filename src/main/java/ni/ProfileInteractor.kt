package ni

/**
 * The push settings screen reads the push switch's state through this name.
 */
typealias ProfileInteractor = push.prefs.PushStore
