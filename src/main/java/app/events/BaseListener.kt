/*
 * Abstract event handler base: subclasses implement dispatch; each instance has fixed priority and
 * weight.
 */
package app.events

import app.event.Event

internal abstract class BaseListener(
  val priority: Int,
  val weight: Int
) {

  abstract fun dispatch(event: Event)
}
