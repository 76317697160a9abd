package app

/** MainActivity reaches the app-wide values under this name. */
typealias App = core.App
