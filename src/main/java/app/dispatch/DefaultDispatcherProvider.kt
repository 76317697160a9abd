package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider: DispatcherProvider{
    /**
     * Default implementation; it calls Dispatchers.IO each time and caches nothing.
     */
    override fun getDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
