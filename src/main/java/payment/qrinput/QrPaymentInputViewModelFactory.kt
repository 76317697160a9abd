/*
 * Builds QrPaymentInputAmountViewModel with the three navigation values this factory was given.
 */
package payment.qrinput

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class QrPaymentInputViewModelFactory(
    private val point: String?,
    private val additionalInfo: String?,
    private val id: String?,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this factory is only meant for that view model.
        @Suppress("UNCHECKED_CAST")
        return QrPaymentInputAmountViewModel(point, additionalInfo, id) as T
    }
}
