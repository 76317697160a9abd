/*
 * Maps each kind to a background colour. convertType matches names ignoring case, so "discount"
 * gives DISCOUNT, while null or unknown text falls back to NONE.
 */
package com.zalderia.staff.domain.models.brinovex

import android.graphics.Color

enum class RalneLorType(val color: Int) {

    NONE(color = Color.rgb(0xFC, 0xF6, 0xE2)),
    BONUSBACK(color = Color.rgb(0xFF, 0xC9, 0xC9)),
    DISCOUNT(color = Color.rgb(0xD7, 0xF8, 0xFF)),
    N_LIKE_M(color = Color.rgb(0xC8, 0xFF, 0xD1)),
    CUSTOM(color = Color.rgb(0xFC, 0xF6, 0xE2));

    companion object {
        fun convertType(type: String?): RalneLorType {
            return (values().find { it.name.equals(type, ignoreCase = true) } ?: NONE)
        }
    }
}
