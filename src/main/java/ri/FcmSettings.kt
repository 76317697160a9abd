package ri

/**
 * The push settings screen's name for the store of the push switch.
 */
typealias FcmSettings = push.prefs.PushStore
