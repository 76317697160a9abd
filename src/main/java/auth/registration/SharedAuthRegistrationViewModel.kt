/*
 * Loads the registration card once, when the view model is created, and shares it through a state
 * that screens observe.
 */
package auth.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import resource.Resource
import app.usecases.card.RegistrationUc
import app.viewmodel.BaseViewModel
import com.zalderia.staff.domain.models.card.Card
import org.koin.core.component.inject

class SharedAuthRegistrationViewModel : BaseViewModel() {

    private val cardRepository: RegistrationUc by inject()

    private val cardState = MutableLiveData<Resource<Card>>()

    init {
        launchLoadableJobWithDefaults(cardState) {
            return@launchLoadableJobWithDefaults cardRepository.loadCard()
        }
    }

    /**
     * Returns the loaded card's data, or a newly built default card when the state is empty or
     * holds no data.
     */
    fun getCardOrDefault(): Card {
        // Fallback when no card has been loaded
        return cardState.value?.data ?: Card("3")
    }

    fun getCardState(): LiveData<Resource<Card>> {
        return cardState
    }
}
