/*
 * Holds one child's optional age with the callback fired when that age changes. Equality and
 * hashing ignore the callback, so items are compared by id and age only.
 */
package app.booking.guests

import app.ui.adapters.Identifiable

class UiBookingMainChildrenInfoItem(
    override val id: Int,
    val age: Int?,
    val onAgeChangedAction: (age: Int) -> Unit
) : Identifiable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UiBookingMainChildrenInfoItem

        if (id != other.id) return false
        if (age != other.age) return false
        // callbacks are not compared

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // A null age hashes like age 0, so ids 3 with null and 3 with 0 both give 93; equals still
        // separates them.
        result = 31 * result + (age ?: 0)
        // callbacks are not hashed
        return result
    }

    override fun toString(): String {
        return "UiBookingMainChildrenInfoItem(id=$id, age=$age, onAgeChangedAction=$onAgeChangedAction)"
    }

}
