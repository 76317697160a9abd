/*
 * Describes a purchasable tariff, and its companion maps integer codes or strings onto the Type
 * and MeasurementType enums. Integer lookups match enum ordinals, string lookups match constant
 * names ignoring case, and any unmatched input falls back to NONE.
 */
package com.zalderia.staff.domain.models.subscription

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * @param unitMeasurement [MeasurementType.M] -month, [MeasurementType.D] -day,
 * [MeasurementType.Y] -year
 * @param duration count time of [unitMeasurement]. ex: 20 month, 30 day, 1 year
 **/
@Parcelize
@Keep
data class Tariff(
        val id: Long = -1L,
        val price: String = "",
        val duration: Int = 0,
        val conditions: String = "",
        val percent: Int? = null,
        val subscriptionType: Type = Type.NONE,
        val unitMeasurement: MeasurementType = MeasurementType.NONE
) : Parcelable {
    /**
     * Integer codes map by ordinal (GLOBAL_PERCENT 0, DEFAULT 1, NONE 2), so reordering the
     * constants changes what each code means.
     */
    enum class Type { GLOBAL_PERCENT, DEFAULT, NONE }
    /**
     * Ordinals M 0, D 1, Y 2 and NONE 3 are the integer codes read by convertMeasurementTypeCode.
     */
    enum class MeasurementType { M, D, Y, NONE }
    companion object {
        fun convertCode(typeCode: Int): Type {
            var result: Type? = null
            for (type: Type in enumValues<Type>()) {
                // Non-matching constants reach continue, so result is assigned only on the match;
                // for example, 1 gives DEFAULT and 7 gives NONE.
                result = when (type.ordinal) {
                    typeCode -> type
                    else -> continue
                }
            }
            return result ?: Type.NONE
        }

        fun convertCode(code: String): Type {
            var result: Type? = null
            for (checkType: Type in enumValues<Type>())
                // The name match ignores case, so "default" and "DEFAULT" both yield DEFAULT; an
                // empty string matches nothing.
                result = when (checkType.name.equals(code, true)) {
                    true -> checkType
                    else -> continue
                }
            return result ?: Type.NONE
        }

        fun convertMeasurementType(type: String): MeasurementType {
            var result: MeasurementType? = null
            for (checkType: MeasurementType in enumValues<MeasurementType>())
                result = when (checkType.name.equals(type, true)) {
                    true -> checkType
                    else -> continue
                }
            return result ?: MeasurementType.NONE
        }

        fun convertMeasurementTypeCode(typeCode: Int): MeasurementType {
            var result: MeasurementType? = null
            for (type: MeasurementType in enumValues<MeasurementType>()) {
                result = when (typeCode) {
                    type.ordinal -> type
                    else -> continue
                }
            }
            return result ?: MeasurementType.NONE
        }
    }
}
