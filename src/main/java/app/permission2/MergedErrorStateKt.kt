/*
 * Adapts a paging load-state flow into a flow of merged error states, passing each value through
 * ErrorStateCollector.
 */
package app.permission2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.CombinedLoadStates

fun Flow<CombinedLoadStates>.asMergedErrorState() = object : Flow<MergedErrorState> {
    override suspend fun collect(collector: FlowCollector<MergedErrorState>) {
        this@asMergedErrorState.collect(ErrorStateCollector(collector))
    }
}
