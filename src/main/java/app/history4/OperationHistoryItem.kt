/*
 * A history row wrapping an Operation, with view type 1.
 */
package app.history4

import com.zalderia.staff.domain.models.operation.Operation

data class OperationHistoryItem(val operation: Operation? = null) : HistoryItem(){
    override val viewType: Int = 1
}
