package app.dispatch

import iv.g0_2
import iv.x0_2

class DefaultDispatcherProvider: DispatcherProvider{
    /**
     * Default implementation; it calls x0_2.b() each time and caches nothing.
     */
    override fun getDispatcher(): g0_2 = x0_2.b()
}
