package app.routing

import app.event.ActionEvent

/**
 * The dispatcher hands each route over as its [ActionEvent]; the provider takes the destination's drawable.
 */
fun DrawableProvider.onActivityRoute(event: ActionEvent) = onActivityRoute(event.destination)

fun DrawableProvider.onFragmentRoute(event: ActionEvent) = onFragmentRoute(event.destination)
