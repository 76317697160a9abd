/*
 * Two card states, each carrying a numeric code.
 */
package com.zalderia.staff.domain.models.extrapayment

enum class BankCardState(val code: Int) {
    ACTIVE(0),
    INACTIVE(1)
}
