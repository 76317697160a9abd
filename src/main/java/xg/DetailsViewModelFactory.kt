/*
 * Supplies a DetailsOperationViewModel built with an optional Operation.
 */
package xg

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalderia.staff.domain.models.operation.Operation
import com.zalderia.ui.qrcode.historyoperation.details.DetailsOperationViewModel

class DetailsViewModelFactory(private val operation: Operation?) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call builds a new view model around the operation passed to the factory.
        return DetailsOperationViewModel(operation) as T
    }
}
