/*
 * Filter state for history: applied start/end dates and operation type, a parallel temp set of
 * those three, and an isUpdated flag.
 */
package app.history2

import app.history4.OperationHistoryType
import java.util.Date

data class HistoryFilterState(
    val startDate: Date? = null,
    val endDate: Date? = null,
    val typeHistoryOperation: OperationHistoryType = OperationHistoryType.ALL,
    val tempStartDate: Date? = null,
    val tempEndDate: Date? = null,
    val tempTypeHistoryOperation: OperationHistoryType = OperationHistoryType.ALL,
    val isUpdated: Boolean = false
)
