/*
 * Suspending source of a GalvoVoDate, which may be null.
 */
package galvovo

import com.zalderia.staff.domain.models.galvovo.GalvoVoDate

interface GalvoVoRepository {
    suspend fun getGalvoVoDate(): GalvoVoDate?
}
