/*
 * Collects the card flow on creation and publishes the first card as a Resource, or an error
 * Resource if the flow fails. onCardLoaded fills the email draft from the card's email or, for an
 * authorized user, from the inherited email. sendEmail first passes the draft to saveEmail and
 * then starts a send job, but only when the previous one is done. The send result is posted to
 * sendResultLiveData.
 */
package app.giftcard.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.usecases.card.CardUc
import app.viewmodel.BaseViewModel
import com.zalderia.staff.domain.exception.CustomException
import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.payment.SendDraftEmailData
import com.zalderia.staff.domain.models.payment.SendDraftEmailResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import payment.PaymentUseCase
import resource.Resource

class ShareGiftViewModel : BaseViewModel() {

    /**
     * Both use cases are Lazy, so each is resolved on first access through its resolve method.
     */
    private val cardRepository: Lazy<CardUc> = inject()
    private val emailService: Lazy<PaymentUseCase> = inject()

    /**
     * A new send is launched only when isJobDone(sendEmailJob) is true.
     */
    private var sendEmailJob: Job? = null

    /**
     * The draft starts empty, so prefillDraftEmail calls saveEmail only after setEmail has stored
     * a non-empty value.
     */
    private val emailDraftLiveData = MutableLiveData<String>("")
    val emailDraftLiveDataData: LiveData<String> get() = emailDraftLiveData

    private val cardStateLiveData = MutableLiveData<Resource<Card>>()
    val cardStateLiveDataData: LiveData<Resource<Card>> get() = cardStateLiveData

    private val sendResultLiveData = MutableLiveData<Resource<SendDraftEmailResult>>()
    val sendResultLiveDataData: LiveData<Resource<SendDraftEmailResult>> get() = sendResultLiveData

    init {
        viewModelScope.launch {
            resolveCardRepository()
                .getCards()
                .catch {
                    // The original error is dropped; a CustomException around a blank Throwable is
                    // published instead.
                    cardStateLiveData.value =
                        Resource(Resource.Status.COMPLETED_WITH_ERROR, null, CustomException(Throwable()))
                }
                .collect {
                    // Every emission overwrites the state. An empty list gives COMPLETED with null
                    // data.
                    cardStateLiveData.value =
                        Resource(Resource.Status.COMPLETED, it.firstOrNull(), null)
                }
        }
    }

    private fun resolveCardRepository(): CardUc = cardRepository.value

    private fun resolveEmailService(): PaymentUseCase = emailService.value

    private fun prefillDraftEmail() {
        val email = emailDraftLiveData.value
        if (!email.isNullOrEmpty()) {
            saveEmail(email)
        }
    }

    fun onCardLoaded(card: Card?) {
        // A null card or an empty card email falls through to the authorization branch.
        if (!card?.email.isNullOrEmpty()) {
            setEmail(card?.email!!)
        } else if (isAuthorized()) {
            setEmail(email)
        }
    }

    fun sendEmail(draftId: String) {
        // This runs before the job check, so the draft is saved even if no new send starts.
        prefillDraftEmail()
        if (isJobDone(sendEmailJob)) {
            sendEmailJob = launchLoadableJob(sendResultLiveData) {
                // The request uses the inherited email property, not emailDraftLiveData directly.
                resolveEmailService().sendDraftEmail(SendDraftEmailData(draftId, email))
            }
        }
    }

    fun setEmail(email: String) {
        emailDraftLiveData.value = email
    }
}
