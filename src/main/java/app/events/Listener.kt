/*
 * Internal single-method contract for anything that can accept an Event.
 */
package app.events

import app.event.Event

internal interface Listener {
  fun accept(event: Event)
}
