package app.dispatch

import iv.g0_2

/**
 * Callers obtain the dispatcher through this interface, so another implementation can be supplied.
 */
interface DispatcherProvider{
    fun getDispatcher(): g0_2

}
