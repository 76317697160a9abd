package app.permission2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import s4.j_2

/**
 * Each collection wraps the upstream in a new ErrorStateCollector.
 */
fun Flow<j_2>.asMergedErrorState() = object : Flow<MergedErrorState> {
    override suspend fun collect(collector: FlowCollector<MergedErrorState>) {
        this@asMergedErrorState.collect(ErrorStateCollector(collector))
    }
}
