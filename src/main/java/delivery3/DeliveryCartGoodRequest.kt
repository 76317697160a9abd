/*
 * Pairs a good identifier with a quantity for a cart request, written by Gson as id and count; two
 * requests are equal only when both values match.
 */
package delivery3

import com.google.gson.annotations.SerializedName

class DeliveryCartGoodRequest(@SerializedName("id")
                              private val id: String,
                              @SerializedName("count")
                              private val count: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryCartGoodRequest) return false

        if (id != other.id) return false
        if (count != other.count) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Adds count as its plain Int value, so an id hash h with count 2 gives 31*h + 2.
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "DeliveryCartGoodRequest(id=$id, count=$count)"
    }
}
