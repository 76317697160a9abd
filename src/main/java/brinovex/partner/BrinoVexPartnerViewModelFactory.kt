package brinovex.partner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalderia.ui.brinovex.detailspartner.BrinoVexPartnerViewModel

class BrinoVexPartnerViewModelFactory(
    private val value: Long
) : ViewModelProvider.NewInstanceFactory(){

    /**
     * modelClass is ignored and BrinoVexPartnerViewModel is always built. The unchecked cast
     * means a mismatched request fails where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BrinoVexPartnerViewModel(value) as T

    }
}
