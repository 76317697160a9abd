/*
 * Keeps operation history in the Room database and serves bills from the network through an
 * in-memory cache. updateOperationHistory pulls the card history and swaps the stored rows.
 * getOperations observes those rows, so callers see a refresh through the Flow rather than through
 * a return value.
 */
package app.operation2

import androidx.room.withTransaction
import app.repository.BaseRepository
import app.sdk.BmsSdk
import app.mapper.toOperation
import app.mapper.toOperationBill
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.operation.DatabaseOperation
import com.zalderia.staff.domain.models.operation.Operation
import com.zalderia.staff.domain.models.operation.OperationBill
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.concurrent.ConcurrentHashMap

class OperationRepositoryImpl(
    private val roomStorage: BMSDatabase,
) : BaseRepository(), OperationRepository {
    /**
     * Bills keyed by operation id, kept for the life of this repository. Nothing here removes
     * entries.
     */
    private val billCache = ConcurrentHashMap<String, OperationBill>()

    override suspend fun updateOperationHistory() {
        val operations =
            executeApiCall {
                BmsSdk.instance.quickPayService.getCardHistory()
            }.map { it.toOperation() }.takeIf { it.isNotEmpty() }
        // takeIf turns an empty response into null, so the stored history is kept rather than
        // wiped.
        operations?.let {
            // Clear and insert share one transaction, so observers never see the table empty
            // between the two steps.
            roomStorage.withTransaction {
                roomStorage.operationDao().clearOperations()
                roomStorage.operationDao().insertOperations(it.map { operation -> DatabaseOperation(operation) })
            }
        }
    }

    override suspend fun getOperationBill(id: String): OperationBill =
        billCache[id] ?: withContext(Dispatchers.IO) {
            executeApiCall {
                BmsSdk.instance.quickPayService.getOperationBill(id)
            }.toOperationBill().also {
                billCache[id] = it
            }
        }

    override fun getOperations(): Flow<List<Operation>> =
        roomStorage
            .operationDao()
            .observeOperations()
            .map { operations -> operations.map { it.toDomain() } }
}
