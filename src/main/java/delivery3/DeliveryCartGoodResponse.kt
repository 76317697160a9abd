/*
 * Holds one cart line read from JSON: an id, the full good taken from the key item, and a count
 * that defaults to 0. All setters are private, so Gson fills the fields by reflection and other
 * code only reads them.
 */
package delivery3

import com.google.gson.annotations.SerializedName

class DeliveryCartGoodResponse {
    @SerializedName("id")
    lateinit var id: String
        private set

    @SerializedName("item")
    lateinit var good: DeliveryGoodResponse
        private set

    @SerializedName("count")
    var count: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryCartGoodResponse) return false

        if (id != other.id) return false
        if (good != other.good) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        // Reading id or good before they are set throws UninitializedPropertyAccessException, so
        // equals, hashCode and toString need an instance whose JSON held both keys.
        var result = id.hashCode()
        result = 31 * result + good.hashCode()
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "DeliveryCartGoodResponse(id=$id, good=$good, count=$count)"
    }
}
