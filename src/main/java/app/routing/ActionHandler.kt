/*
 * Sends a route's drawable straight to the provider's activity or fragment callback, and provides
 * a Factory that builds these handlers from a provider and a route.
 */
package app.routing

import app.route.ActivityRoute
import app.route.FragmentRoute
import app.route.Route

class ActionHandler(
    private val drawableProvider: DrawableProvider,
    private val destination: Route
) : Action {

    override fun dispatch() {
        // Any other Route subtype falls through silently.
        when (destination) {
            is ActivityRoute -> drawableProvider.onActivityRoute(destination.drawable())
            is FragmentRoute -> drawableProvider.onFragmentRoute(destination.drawable())
        }
    }

    class Factory: Action.Factory {
        override fun create(drawableProvider: DrawableProvider, destination: Route): Action {
            return ActionHandler(
                drawableProvider = drawableProvider,
                destination = destination
            )
        }

        /**
         * Every Factory instance equals every other one, since it holds no state.
         */
        override fun equals(other: Any?): Boolean {
            return other is Factory
        }

        /**
         * The hash comes from the class, not the instance, which keeps it consistent with equals.
         * All factories therefore act as one key in a set or map.
         */
        override fun hashCode(): Int {
            return Factory::class.java.hashCode()
        }
    }
}
