/*
 * Holds the three navigation arguments of the QR amount input screen and rebuilds them from a
 * Bundle, using each default when its key is absent.
 */
package payment.qrinput

import android.os.Bundle
import androidx.navigation.NavArgs

data class QrPaymentInputAmountFragmentArgs(
    val point: String? = null,
    val additionalInfo: String = "",
    val id: String = "",
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrPaymentInputAmountFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = QrPaymentInputAmountFragmentArgs::class.java.classLoader
            // A missing key yields the default, but a key present with a null value throws
            // IllegalArgumentException for additionalInfo and id; point may be null either way.
            return QrPaymentInputAmountFragmentArgs(
                point = if (bundle.containsKey("point")) bundle.getString("point") else null,
                additionalInfo = when {
                    bundle.containsKey("additionalInfo") ->
                        bundle.getString("additionalInfo")
                            ?: throw IllegalArgumentException(
                                "Argument \"additionalInfo\" is marked as non-null but was passed a null value.",
                            )

                    else -> ""
                },
                id = when {
                    bundle.containsKey("id") ->
                        bundle.getString("id")
                            ?: throw IllegalArgumentException(
                                "Argument \"id\" is marked as non-null but was passed a null value.",
                            )

                    else -> ""
                },
            )
        }
    }
}
