/*
 * Contract for refreshing, sending and deleting extra fields, and for observing the stored list as
 * a Flow; LanlaDexRepositoryImpl implements it.
 */
package lanladex.repository

import com.zalderia.staff.domain.models.lanladex.ExtraField
import kotlinx.coroutines.flow.Flow

interface ExtraFieldRepository {

    suspend fun updateExtraFieldsData()
    suspend fun sendExtraFieldsData(fields: List<ExtraField>)
    fun observeExtraFields() : Flow<List<ExtraField>>
    suspend fun deleteExtraFieldData(fields: List<ExtraField>)
}
