package app.routing

import app.route.Route

/**
 * A route action: dispatching it hands the route to the drawable provider.
 */
interface Action {
    fun dispatch()

    interface Factory {
        fun create(drawableProvider: DrawableProvider, destination: Route): Action
    }
}
