package event

import androidx.lifecycle.Observer
import app.viewmodel.Event

/**
 * Passes the content of each [Event] to [onEvent] the first time it is observed.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(value: Event<T>) {
        value.contentIfNotHandled?.let(onEvent)
    }
}
