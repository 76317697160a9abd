package app.permission2

import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector
import s4.j_2

// Emits the first load error found, or NoError when none of the states failed.
class ErrorStateCollector(private val collector: FlowCollector<MergedErrorState>) :
    FlowCollector<j_2> {

    /**
     * States are checked in the order d, c, a, and the first error wins. NoError is emitted for
     * every value without one, so an error is cleared downstream.
     */
    override suspend fun emit(value: j_2) {
        collector.emit(
            when {
                (value.d() as? LoadState.Error)?.error != null -> MergedErrorState.Error(
                    error = (value.d() as LoadState.Error).error
                )

                (value.c() as? LoadState.Error)?.error != null -> MergedErrorState.Error(
                    error = (value.c() as LoadState.Error).error
                )

                (value.a() as? LoadState.Error)?.error != null -> MergedErrorState.Error(
                    error = (value.a() as LoadState.Error).error
                )

                else -> MergedErrorState.NoError
            }
        )
    }
}
