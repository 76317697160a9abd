/*
 * Hides which CoroutineDispatcher callers run on behind one method.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider{
    fun getDispatcher(): CoroutineDispatcher

}
