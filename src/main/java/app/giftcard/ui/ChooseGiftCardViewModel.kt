/*
 * Loads the gift card list once, as the view model is created, and publishes it as a Resource
 * through LiveData. Reading and changing the selected card go straight to the interactor, with no
 * local state.
 */
package app.giftcard.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalderia.staff.domain.models.giftcard.GiftCard
import giftcard.GiftCardInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.component.inject
import resource.Resource
import app.viewmodel.BaseViewModel

class ChooseGiftCardViewModel : BaseViewModel() {
    private val useCase by inject<GiftCardInteractor>()
    private var loadJob: Job? = null
    private val _giftCards = MutableLiveData<Resource<List<GiftCard>>>()
    val giftCards: LiveData<Resource<List<GiftCard>>> get() = _giftCards

    init {
        loadGiftCards()
    }

    private fun loadGiftCards() {
        // A new load is not started while the previous loadJob is still running.
        if (loadJob.isJobDone())
            loadJob = launchLoadableJob(_giftCards, Dispatchers.IO) {
                val checkedCardId = useCase.getSelectedCardId()
                val cards = useCase.loadGiftCards(forceRefresh = false)
                // The stored selection is flagged before sorting, and sortedWith keeps the same
                // card objects, so the flag carries into the sorted list; if no id matches, no
                // card is flagged.
                cards.firstOrNull { it.id == checkedCardId }?.isSelected = true
                cards.sortedWith(GiftCardBalanceComparator()).toList()
            }
    }

    fun getSelectedCardId(): Long {
        return useCase.getSelectedCardId()
    }

    fun selectCard(id: Long) {
        useCase.selectCard(id)
    }
}
