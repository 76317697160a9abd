/*
 * Holds the four arguments of the QR payment operation screen and rebuilds them from a navigation
 * Bundle. For each key missing from the bundle, fromBundle falls back to the constructor's
 * default: true, null, 0 and null.
 */
package gg

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalderia.ui.payment.topay.QrPaymentOperation
import java.io.Serializable

data class QrPaymentOperationFragmentArgs(
  val isCash: Boolean = true,
  val operation: QrPaymentOperation? = null,
  val confirmationCode: Int = 0,
  val chequeUrl: String? = null
) : NavArgs {
  companion object {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): QrPaymentOperationFragmentArgs {
      // Setting the class loader lets the bundle unmarshal a Parcelable or Serializable operation
      // using this app's classes.
      bundle.classLoader = QrPaymentOperationFragmentArgs::class.java.classLoader
      val __isCash : Boolean
      if (bundle.containsKey("isCash")) {
        // Bundle.getBoolean returns false when the key holds a value of another type, so that case
        // yields false rather than the default true.
        __isCash = bundle.getBoolean("isCash")
      } else {
        __isCash = true
      }
      val __operation : QrPaymentOperation?
      if (bundle.containsKey("operation")) {
        // Checked by reflection at runtime; if QrPaymentOperation implements neither interface,
        // the mere presence of the key throws.
        if (Parcelable::class.java.isAssignableFrom(QrPaymentOperation::class.java) ||
            Serializable::class.java.isAssignableFrom(QrPaymentOperation::class.java)) {
          // The cast is to a nullable type, so a null stored under the key gives a null operation.
          __operation = bundle.get("operation") as QrPaymentOperation?
        } else {
          throw UnsupportedOperationException(QrPaymentOperation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __operation = null
      }
      val __confirmationCode : Int
      if (bundle.containsKey("confirmationCode")) {
        // A value of another type under this key reads as 0, the same as a missing key.
        __confirmationCode = bundle.getInt("confirmationCode")
      } else {
        __confirmationCode = 0
      }
      val __chequeUrl : String?
      if (bundle.containsKey("chequeUrl")) {
        // Returns null when the stored value is not a String, matching the missing-key default.
        __chequeUrl = bundle.getString("chequeUrl")
      } else {
        __chequeUrl = null
      }
      return QrPaymentOperationFragmentArgs(__isCash, __operation, __confirmationCode, __chequeUrl)
    }
  }
}
