/*
 * Holds the six string arguments of the QR to-pay screen and rebuilds them from a navigation
 * Bundle. fromBundle reads each key on its own, and the two kinds of field treat a missing key
 * differently. The nullable fields fall back to null, and the non-null fields fall back to an
 * empty string. equals, hashCode and toString are written out by hand over all six fields, in the
 * same order as the constructor.
 */
package ui.payment.qr

import android.os.Bundle
import androidx.navigation.NavArgs

class QrPaymentToPayFragmentArgs(
    val point: String? = null,
    val sum: String? = null,
    val additionalInfo: String = "",
    val id: String = "",
    val terminal: String? = null,
    val features: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrPaymentToPayFragmentArgs {
            // The class loader is set before any read, so unparcelling the Bundle uses the loader
            // that loaded this class.
            bundle.classLoader = QrPaymentToPayFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both give null for point, sum and terminal.
            val point = if (bundle.containsKey("point")) {
                bundle.getString("point")
            } else {
                null
            }
            val sum = if (bundle.containsKey("sum")) {
                bundle.getString("sum")
            } else {
                null
            }
            // For additionalInfo, id and features, a missing key gives "", but a key that is
            // present with a null value throws IllegalArgumentException. For example, a Bundle
            // with "id" mapped to null fails, while one without "id" yields "".
            val additionalInfo = if (bundle.containsKey("additionalInfo")) {
                bundle.getString("additionalInfo") ?: throw IllegalArgumentException("Argument \"additionalInfo\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val id = if (bundle.containsKey("id")) {
                bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val terminal = if (bundle.containsKey("terminal")) {
                bundle.getString("terminal")
            } else {
                null
            }
            val features = if (bundle.containsKey("features")) {
                bundle.getString("features") ?: throw IllegalArgumentException("Argument \"features\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return QrPaymentToPayFragmentArgs(point, sum, additionalInfo, id, terminal, features)
        }
    }

    /**
     * Two instances are equal only when all six fields match, with null fields compared as equal
     * to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrPaymentToPayFragmentArgs) return false
        if (point != other.point) return false
        if (sum != other.sum) return false
        if (additionalInfo != other.additionalInfo) return false
        if (id != other.id) return false
        if (terminal != other.terminal) return false
        if (features != other.features) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with null adding 0. With every
     * field null or "", each step is 31*0+0, so the result is 0.
     */
    override fun hashCode(): Int {
        var result = point?.hashCode() ?: 0
        result = 31 * result + (sum?.hashCode() ?: 0)
        result = 31 * result + additionalInfo.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (terminal?.hashCode() ?: 0)
        result = 31 * result + features.hashCode()
        return result
    }

    override fun toString(): String {
        return "QrPaymentToPayFragmentArgs(point=$point, sum=$sum, additionalInfo=$additionalInfo, id=$id, terminal=$terminal, features=$features)"
    }
}
