package app.util

/**
 * The app's string resource ids under the name the schedule rows read them by.
 */
typealias Strings = com.zalderia.patriot.R.string
