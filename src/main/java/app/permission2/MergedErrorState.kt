/*
 * Either no load error, or the Throwable of the first failed load.
 */
package app.permission2

sealed class MergedErrorState {
    object NoError : MergedErrorState()
    data class Error(private val error: Throwable) : MergedErrorState()
}
