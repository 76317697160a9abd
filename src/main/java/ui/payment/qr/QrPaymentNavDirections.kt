/*
 * Builds the navigation action that leads from the QR to-pay screen to the QR operation screen.
 * Callers use only the companion's create, which wraps its arguments in a private NavDirections
 * value. Navigation then reads the action id and the argument Bundle from it, with keys isCash,
 * operation, confirmationCode and chequeUrl.
 */
package ui.payment.qr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalderia.patriot.R
import com.zalderia.ui.payment.topay.QrPaymentOperation
import java.io.Serializable

/**
 * The private constructor stops instances of the outer class, so the companion is the only entry
 * point.
 */
class QrPaymentNavDirections private constructor() {
    companion object {
        /**
         * Defaults give a non-null action with no operation, confirmation code 0 and no receipt
         * URL; only isCash must be supplied.
         */
        fun create(
            isCash: Boolean,
            operation: QrPaymentOperation? = null,
            confirmationCode: Int = 0,
            chequeUrl: String? = null
        ): NavDirections = ActionQrToPayFragmentToQrOperation(
            isCash = isCash,
            operation = operation,
            confirmationCode = confirmationCode,
            chequeUrl = chequeUrl
        )
    }

    private data class ActionQrToPayFragmentToQrOperation(
        val isCash: Boolean = true,
        val operation: QrPaymentOperation? = null,
        val confirmationCode: Int = 0,
        val chequeUrl: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_qrToPayFragment_to_qrOperation

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putBoolean("isCash", this.isCash)
                // The check runs on the QrPaymentOperation class, not the value, so a null
                // operation is still stored under "operation" as null. If the class is neither
                // Parcelable nor Serializable, the key is left out.
                if (Parcelable::class.java.isAssignableFrom(QrPaymentOperation::class.java)) {
                    result.putParcelable("operation", this.operation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(QrPaymentOperation::class.java)) {
                    result.putSerializable("operation", this.operation as Serializable?)
                }
                result.putInt("confirmationCode", this.confirmationCode)
                // A null chequeUrl is stored as a present key with a null value, not as a missing
                // key.
                result.putString("chequeUrl", this.chequeUrl)
                return result
            }
    }
}
