/*
 * Currency kinds for priced goods. Parcels store them by constant name.
 */
package com.zalderia.staff.domain.models.stars

enum class Currency {
    Star, Bonus, None, All
}
