/*
 * List item holding a place's phone or address text together with its click handler.
 */
package place.details

import app.ui.adapters.Identifiable

class DetailInfo(
    val info: String,
    val typeInfo: DetailInfoType,
    val onClicked: () -> Unit
): Identifiable {

    enum class DetailInfoType {
        PHONE, ADDRESS
    }

    /**
     * Two items with the same info text share an id even when their types differ.
     */
    override val id: Int
        get() = info.hashCode()

    /**
     * onClicked is left out of equals and hashCode, so items that differ only in their handler
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as DetailInfo

        if (info != other.info) return false
        if (typeInfo != other.typeInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = info.hashCode()
        result = 31 * result + typeInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "DetailInfo(info=$info, typeInfo=$typeInfo, onClicked=$onClicked)"
    }


}
