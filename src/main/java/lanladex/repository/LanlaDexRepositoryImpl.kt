/*
 * Keeps a local Room copy of extra fields in step with the history service from BmsSdk. Each
 * remote call runs through executeApiCall from BaseRepository. Local rows change only when the
 * lowercased response status equals "success", and any other status leaves them untouched. Each
 * write clears and refills the table inside one Room transaction, so the clear and the insert
 * commit together, and observeExtraFields then emits the result.
 */
package lanladex.repository

import androidx.room.withTransaction
import app.extrafield.requests.DeleteExtraFieldRequest
import app.extrafield.requests.SendExtraFieldsRequest
import app.mapper.ExtraFieldMapper
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.lanladex.DatabaseExtraField
import com.zalderia.staff.domain.models.lanladex.ExtraField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.Locale

internal class LanlaDexRepositoryImpl(
    private val roomStorage: BMSDatabase,
) : BaseRepository(), ExtraFieldRepository {

    /**
     * Deletes one field remotely, then rewrites the local table without every row whose key
     * matches that field's key.
     */
    private suspend fun deleteExtraFieldData(extraField: ExtraField) {
        val response = executeApiCall {
            BmsSdk.getHistoryService().deleteExtraField(
                DeleteExtraFieldRequest(extraField.key),
            )
        }

        when(response.status.lowercase()){
            SUCCESS -> {
                roomStorage.withTransaction {
                    with(roomStorage.extraFieldDao()) {
                        // first() takes the current snapshot of the table instead of keeping a
                        // subscription open.
                        val remaining = getExtraFieldsFlow().first().filter {
                            it.toDomain().key != extraField.key
                        }
                        clearAll()
                        insertAll(remaining)
                    }
                }
            }
        }
    }

    /**
     * Replaces the stored list wholesale, so an empty input leaves the table empty.
     */
    private suspend fun saveExtraFieldsDataToLocal(extraFields: List<ExtraField>) {
        roomStorage.withTransaction {
            with(roomStorage.extraFieldDao()) {
                clearAll()
                insertAll(extraFields.map {
                    DatabaseExtraField(it)
                })
            }
        }
    }

    override suspend fun updateExtraFieldsData() {
        val response = executeApiCall {
            BmsSdk.getHistoryService().getExtraFields()
        }

        when(response.status.lowercase(Locale.ROOT)) {
            SUCCESS -> {
                saveExtraFieldsDataToLocal(
                    response.extraFields.map(ExtraFieldMapper::toExtraField)
                )
            }
        }
    }

    override suspend fun sendExtraFieldsData(extraFields: List<ExtraField>) {
        val response = executeApiCall {
            BmsSdk.getHistoryService().sendExtraFields(
                SendExtraFieldsRequest(
                    extraFields.map(ExtraFieldMapper::toExtraFieldDto)
                )
            )
        }

        // The local store is overwritten with the list that was sent, not with anything the server
        // returns.
        when (response.status.lowercase(Locale.ROOT)) {
            SUCCESS -> {
                saveExtraFieldsDataToLocal(extraFields)
            }
        }
    }

    override fun observeExtraFields(): Flow<List<ExtraField>> {
        return roomStorage.extraFieldDao().getExtraFieldsFlow().map {
            it.map { databaseField ->
                databaseField.toDomain()
            }
        }
    }

    /**
     * Fields are handled one at a time, in order, and each gets its own request and its own table
     * rewrite.
     */
    override suspend fun deleteExtraFieldData(extraFields: List<ExtraField>) {
        extraFields.forEach { field ->
            deleteExtraFieldData(field)
        }
    }

    companion object {
        private const val SUCCESS = "success"
    }
}
