package app.profile.extra

import com.zalderia.staff.domain.models.lanladex.ExtraField
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import lanladex.repository.ExtraFieldRepository

class ProfileExtraFieldsUseCase(
    private val repository: ExtraFieldRepository
) {

    suspend fun replaceExtraFields(fields: List<ExtraField>) {
        repository.deleteExtraFieldData(fields)
    }

    suspend fun addExtraFields(fields: List<ExtraField>) {
        repository.sendExtraFieldsData(fields)
    }

    suspend fun refreshExtraFields() {
        repository.updateExtraFieldsData()
    }

    /**
     * Read once, when the use case is constructed; all collectors share this one Flow.
     */
    val extraFields: Flow<List<ExtraField>> = repository.observeExtraFields()

    /**
     * The stored fields, refreshed from the server when collection starts; a failed refresh ends
     * the flow with its error.
     */
    @JvmName("refreshedExtraFields")
    fun getExtraFields(): Flow<List<ExtraField>> = extraFields.onStart { refreshExtraFields() }

}
