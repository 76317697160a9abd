/*
 * Process-level coroutine scope on the default dispatcher, where uncaught exceptions only get
 * their stack traces printed.
 */
package app.network

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class AppCoroutineScope : CoroutineScope {
    private val exceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler)

    override val coroutineContext: CoroutineContext =
        Dispatchers.Default + exceptionHandler
}
