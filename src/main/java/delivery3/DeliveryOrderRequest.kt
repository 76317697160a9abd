/*
 * Builds the order payload that Gson sends. It combines the nested user and address requests with
 * the total, cutlery count, timing, payment details, table or room data, a comment and the
 * delivery type. All thirteen fields are private vals set once through the constructor. equals and
 * hashCode cover them in declaration order. The nested DeliveryType enum lists four delivery
 * kinds, but the deliveryType field itself is a plain String.
 */
package delivery3

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, null fields are left out of the JSON. paymentType, successUrl and
 * deliveryType are non-null and cutleryCount is a primitive Int, so those four keys are always
 * written.
 */
class DeliveryOrderRequest(@SerializedName("user")
                           private val user: DeliveryUserRequest?,
                           @SerializedName("address")
                           private val address: DeliveryAddressRequest?,
                           @SerializedName("total_sum")
                           private val sum: Double?,
                           @SerializedName("cutlery_count")
                           private val cutleryCount: Int,
                           @SerializedName("delivery_date")
                           private val date: String?,
                           @SerializedName("delivery_fast")
                           private val isFast: Boolean?,
                           @SerializedName("payment_type")
                           private val paymentType: String,
                           @SerializedName("success_url")
                           private val successUrl: String,
                           @SerializedName("payment_token")
                           private val paymentToken: String?,
                           @SerializedName("table")
                           private val table: String?,
                           @SerializedName("roomNumber")
                           private val roomNumber: String?,
                           @SerializedName("comment")
                           private val comment: String?,
                           @SerializedName("delivery_type")
                           private val deliveryType: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryOrderRequest) return false

        if (user != other.user) return false
        if (address != other.address) return false
        if (sum != other.sum) return false
        if (cutleryCount != other.cutleryCount) return false
        if (date != other.date) return false
        if (isFast != other.isFast) return false
        if (paymentType != other.paymentType) return false
        if (successUrl != other.successUrl) return false
        if (paymentToken != other.paymentToken) return false
        if (table != other.table) return false
        if (roomNumber != other.roomNumber) return false
        if (comment != other.comment) return false
        if (deliveryType != other.deliveryType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = user?.hashCode() ?: 0
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (sum?.hashCode() ?: 0)
        // Adds the Int count directly; a running result r with a count of 2 gives 31*r + 2.
        result = 31 * result + cutleryCount
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (isFast?.hashCode() ?: 0)
        // paymentType, successUrl and deliveryType are hashed without null checks because their
        // types are non-null.
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + successUrl.hashCode()
        result = 31 * result + (paymentToken?.hashCode() ?: 0)
        result = 31 * result + (table?.hashCode() ?: 0)
        result = 31 * result + (roomNumber?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + deliveryType.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeliveryOrderRequest(user=$user, address=$address, sum=$sum, " +
                "cutleryCount=$cutleryCount, date=$date, isFast=$isFast, " +
                "paymentType=$paymentType, successUrl=$successUrl, paymentToken=$paymentToken, table=$table, roomNumber=$roomNumber, comment=$comment, deliveryType=$deliveryType)"
    }

    // Names four delivery kinds. Because deliveryType is a String, a value reaches the payload
    // only after conversion, e.g. DeliveryType.PICK_UP.name gives PICK_UP.
    enum class DeliveryType {
        DELIVERY, PICK_UP, IN_RETAIL_POINT, ROOM_DELIVERY
    }
}
