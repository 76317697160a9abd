/*
 * Maps the GalvoVo date response into its domain model: deadDate is parsed from
 * yyyy-MM-dd'T'HH:mm:ss text and is null when missing or malformed, while every other missing
 * field becomes an empty string.
 */
package app.mapper

import app.mapper.DateUtils.parseDateTime
import app.model.galvovo.GalvoVoDateResponse
import com.zalderia.staff.domain.models.galvovo.GalvoVoDate

fun GalvoVoDateResponse.toGalvoVoDate(): GalvoVoDate =
    GalvoVoDate(
        deadDate = parseDateTime(deadDate ?: ""),
        deadBanner = deadBanner ?: "",
        title = title ?: "",
        subtitle = subtitle ?: "",
        phoneNumber = phoneNumber ?: "",
        webAddress = webAddress ?: "",
        webActionTitle = webActionTitle ?: "",
    )

/**
 * The mapping above under the name the shutdown-notice repository calls it by.
 */
object GalvoVoMapper {
    fun toGalvoVoDate(data: GalvoVoDateResponse): GalvoVoDate = data.toGalvoVoDate()
}
