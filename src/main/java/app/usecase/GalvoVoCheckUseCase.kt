package app.usecase

import com.zalderia.staff.domain.models.galvovo.GalvoVoDate
import galvovo.GalvoVoRepository

/**
 * The splash screen's shutdown-notice check: the dates that the backend sets for the app's end.
 */
class GalvoVoCheckUseCase(private val repository: GalvoVoRepository) {

    /** Fails when no date could be fetched or restored; the splash screen then starts as usual. */
    suspend fun execute(): GalvoVoDate =
        repository.getGalvoVoDate() ?: throw IllegalStateException("No shutdown date")
}
