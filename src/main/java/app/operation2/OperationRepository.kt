/*
 * Contract for operation data: refresh the stored history, fetch one bill by id, and observe the
 * stored operations.
 */
package app.operation2

import com.zalderia.staff.domain.models.operation.Operation
import com.zalderia.staff.domain.models.operation.OperationBill
import kotlinx.coroutines.flow.Flow

interface OperationRepository {
    suspend fun updateOperationHistory()
    suspend fun getOperationBill(id: String): OperationBill
    fun getOperations(): Flow<List<Operation>>
}
