package event

import androidx.lifecycle.Observer
import app.viewmodel.Event

/**
 * Passes the content of each [Event] to [onEvent] the first time it is observed.
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>?> {

    // A LiveData started with null (no event yet) passes nothing on.
    override fun onChanged(value: Event<T>?) {
        value?.contentIfNotHandled?.let(onEvent)
    }
}
