/*
 * Passes operation history through to the operation repository. It exposes a flow of operations to
 * observe, looks up a single bill by its id and runs a sync that updates the stored history.
 */
package app.usecases.card

import app.operation2.OperationRepository
import com.zalderia.staff.domain.models.operation.Operation
import com.zalderia.staff.domain.models.operation.OperationBill
import kotlinx.coroutines.flow.Flow

internal class OperationUc(
    private val operationRepository: OperationRepository
) {
    internal val operations: Flow<List<Operation>> = operationRepository.getOperations()

    internal suspend fun getOperationBill(id: String): OperationBill = operationRepository.getOperationBill(id)

    internal suspend fun syncOperations() = operationRepository.updateOperationHistory()
}
