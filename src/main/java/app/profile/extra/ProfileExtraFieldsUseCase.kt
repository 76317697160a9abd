package app.profile.extra

import com.zalderia.staff.domain.models.lanladex.ExtraField
import kotlinx.coroutines.flow.Flow
import lanladex.repository.ExtraFieldRepository

class ProfileExtraFieldsUseCase(
    private val repository: ExtraFieldRepository
) {

    suspend fun replaceExtraFields(fields: List<ExtraField>) {
        repository.deleteExtraFieldsData(fields)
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

}
