/*
 * Packs the provider's drawable and the route's drawable and application options into an
 * ActionEvent, then sends it to the provider's activity or fragment callback, depending on the
 * route kind.
 */
package app.routing

import app.event.ActionEvent
import app.route.ActivityRoute
import app.route.FragmentRoute
import app.route.Route

class ActionDispatcher(
    private val presenter: DrawableProvider,
    private val destination: Route
) : Action {

    var duration = 0
        private set
    var animated = false
        private set

    /**
     * installingAppDrawableAnimated is false only for an ActivityRoute whose isImmediate() returns
     * true. Any FragmentRoute gives true.
     */
    override fun dispatch() {
        val event = ActionEvent(
            drawable = presenter.getDrawable(),
            destination = destination.drawable(),
            application = destination.options().application(),
            installingAppDrawableResId = duration,
            installingAppDrawableAnimated = destination.let { it !is ActivityRoute || !it.isImmediate() },
            uninstallingAppVisible = animated
        )
        // Routes of neither kind get no callback, but the event is still built.
        when (destination) {
            is ActivityRoute -> presenter.onActivityRoute(event)
            is FragmentRoute -> presenter.onFragmentRoute(event)
        }
    }
}
