/*
 * Reads a cart from JSON: its goods list and the retail point id, each left null when its key is
 * absent. equals compares both members, and hashCode uses 0 for a null member before combining the
 * two with the factor 31.
 */
package delivery3

import com.google.gson.annotations.SerializedName

class DeliveryCartResponse {

    @SerializedName("goods")
    var goods: List<DeliveryCartGoodResponse>? = null
        private set

    @SerializedName("retail_point_id")
    var retailPointId: Long? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryCartResponse) return false

        if (goods != other.goods) return false
        if (retailPointId != other.retailPointId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = goods?.hashCode() ?: 0
        result = 31 * result + (retailPointId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryCartResponse(goods=$goods, retailPointId=$retailPointId)"
    }
}
