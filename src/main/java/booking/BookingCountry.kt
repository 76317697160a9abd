/*
 * Holds a country for booking lists, equal only when both code and name match. The Identifiable id
 * is the hash of the code alone, so two entries with one code and different names share an id
 * while not being equal.
 */
package booking

import app.ui.adapters.Identifiable

class BookingCountry(val code: String, val name: String):
    Identifiable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingCountry) return false

        if (code != other.code) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override val id: Int get() {
        return code.hashCode()
    }

    override fun toString(): String {
        return "BookingCountryComparable(code=$code, name=$name)"
    }
}
