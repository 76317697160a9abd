/*
 * Wraps the list of cart goods sent under the JSON key goods. equals and hashCode use the list's
 * own equality, so two requests match only when they hold equal goods in the same order.
 */
package delivery3

import com.google.gson.annotations.SerializedName

class DeliveryCartRequest(@SerializedName("goods")
                          private val goods: List<DeliveryCartGoodRequest>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryCartRequest) return false

        if (goods != other.goods) return false

        return true
    }

    override fun hashCode(): Int {
        return goods.hashCode()
    }

    override fun toString(): String {
        return "DeliveryCartRequest(goods=$goods)"
    }
}
