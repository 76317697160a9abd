package app.data

/**
 * The state of a job that reports no data: running, done, failed, or done with nothing to show.
 */
sealed class LoadState {
    object Loading : LoadState()
    object Completed : LoadState()
    object Error : LoadState()
    object Empty : LoadState()
}
