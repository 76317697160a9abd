/*
 * Guest row for the booking summary list whose equals and hashCode cover every field except the
 * click callback. Two rows rebuilt with fresh lambdas but identical data therefore compare equal,
 * so list diffing treats them as unchanged.
 */
package bookingsummary

import app.ui.adapters.Identifiable
import com.zalderia.staff.domain.models.booking.guest.BookingCitizenship

class UiBookingSummaryGuestItem(
    override val id: Int,
    val name: String?,
    val index: Int,
    val citizenship: BookingCitizenship?,
    val isEnabled: Boolean,
    val isExpanded: Boolean,
    val onClickAction: () -> Unit
) : Identifiable {

    // onClickAction is deliberately left out of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so an instance of a subclass never equals an instance of this
        // class.
        if (javaClass != other?.javaClass) return false

        other as UiBookingSummaryGuestItem

        if (id != other.id) return false
        if (name != other.name) return false
        if (index != other.index) return false
        if (citizenship != other.citizenship) return false
        if (isEnabled != other.isEnabled) return false
        return isExpanded == other.isExpanded
    }

    override fun hashCode(): Int {
        // Mixes the same fields that equals compares, keeping equal rows' hashes equal; a null
        // name or citizenship contributes 0.
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + index
        result = 31 * result + (citizenship?.hashCode() ?: 0)
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isExpanded.hashCode()
        return result
    }
}
