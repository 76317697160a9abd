package app.route

import android.graphics.drawable.Drawable

/**
 * A destination a route action leads to: its drawable and its options.
 */
interface Route {
    fun drawable(): Drawable?
    fun options(): Options

    interface Options {
        fun application(): Any?
    }
}

/** A route into another activity; an immediate one opens without animation. */
interface ActivityRoute : Route {
    fun isImmediate(): Boolean
}

/** A route to a fragment of the current activity. */
interface FragmentRoute : Route
