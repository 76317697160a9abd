/*
 * Reads an order result from JSON: an order id, a form URL, a message and a cheque URL, each null
 * when its key is absent. orderId, formUrl and chequeUrl can be read but have private setters.
 * message is fully private and shows only through equals, hashCode and toString.
 */
package delivery3

import com.google.gson.annotations.SerializedName

class DeliveryOrderResponse {

    @SerializedName("order_id")
    var orderId: String? = null
        private set

    /**
     * This key is camelCase while order_id uses underscores. Gson fills a field only when the key
     * matches the annotation exactly.
     */
    @SerializedName("formUrl")
    var formUrl: String? = null
        private set

    @SerializedName("message")
    private var message: String? = null

    @SerializedName("chequeUrl")
    var chequeUrl: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryOrderResponse) return false

        if (orderId != other.orderId) return false
        if (formUrl != other.formUrl) return false
        if (message != other.message) return false
        if (chequeUrl != other.chequeUrl) return false

        return true
    }

    /**
     * Each null field adds 0 before the next multiply by 31, so an empty response hashes to 0.
     */
    override fun hashCode(): Int {
        var result = orderId?.hashCode() ?: 0
        result = 31 * result + (formUrl?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (chequeUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliveryOrderResponse(orderId=$orderId, formUrl=$formUrl, message=$message, chequeUrl=$chequeUrl)"
    }
}
