package app.mapper

import app.extrafield.requests.ExtraFieldResponse
import com.zalderia.staff.domain.models.lanladex.ExtraField

/**
 * The same response type serves both directions, so key and value pass through unchanged each way.
 */
fun ExtraFieldResponse.toExtraField(): ExtraField {
    return ExtraField(
        key = key,
        value = value
    )
}

fun ExtraField.toExtraFieldDto(): ExtraFieldResponse{
    return ExtraFieldResponse(
        key = key,
        value = value
    )
}

/**
 * The mappings above under the names the profile extra-field repository calls them by.
 */
object ExtraFieldMapper {
    fun toExtraField(response: ExtraFieldResponse): ExtraField = response.toExtraField()

    fun toExtraFieldDto(field: ExtraField): ExtraFieldResponse = field.toExtraFieldDto()
}
