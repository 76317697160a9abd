package app.permission2

import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.CombinedLoadStates

// Emits the first load error found, or NoError when none of the states failed.
class ErrorStateCollector(private val collector: FlowCollector<MergedErrorState>) :
    FlowCollector<CombinedLoadStates> {

    /**
     * States are checked in the order refresh, prepend, append, and the first error wins. NoError is emitted for
     * every value without one, so an error is cleared downstream.
     */
    override suspend fun emit(value: CombinedLoadStates) {
        collector.emit(
            when {
                (value.refresh as? LoadState.Error)?.error != null -> MergedErrorState.Error(
                    error = (value.refresh as LoadState.Error).error
                )

                (value.prepend as? LoadState.Error)?.error != null -> MergedErrorState.Error(
                    error = (value.prepend as LoadState.Error).error
                )

                (value.append as? LoadState.Error)?.error != null -> MergedErrorState.Error(
                    error = (value.append as LoadState.Error).error
                )

                else -> MergedErrorState.NoError
            }
        )
    }
}
