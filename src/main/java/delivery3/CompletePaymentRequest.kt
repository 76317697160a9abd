/*
 * Holds one nullable bill identifier that Gson writes under the JSON key bill_id. Equality and
 * hashing use only that value, and a null id hashes to 0.
 */
package delivery3

import com.google.gson.annotations.SerializedName

class CompletePaymentRequest(@SerializedName("bill_id") private val billId: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletePaymentRequest) return false

        if (billId != other.billId) return false

        return true
    }

    override fun hashCode(): Int {
        return billId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CompletePaymentRequest(billId=$billId)"
    }
}
