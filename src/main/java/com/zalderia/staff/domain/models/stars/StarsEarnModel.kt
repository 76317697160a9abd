/*
 * Parcelable result of earning stars, with a helper that classifies response codes.
 */
package com.zalderia.staff.domain.models.stars

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StarsEarnModel(
        val starsEarned: Double = 0.0,
        val state: String = "")
    : Parcelable {
    companion object {
        /**
         * True only for 302–306, 309–313 or 333; a null code yields false.
         */
        fun isDefiniteError(code: Int?): Boolean {
            return code in 302..306 || code in 309..313 || code == 333
        }
    }
}
