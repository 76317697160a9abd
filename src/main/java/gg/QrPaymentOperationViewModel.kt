/*
 * Backs the QR payment operation screen. It loads the first bonus card, keeps the e-mail being
 * typed and sends a draft by e-mail. The mutable LiveData fields stay private, and read-only views
 * of them are exposed. sendEmail first saves the entered address through saveEmail. It then starts
 * a send job only when isJobDone reports the previous one finished, and the job's result is posted
 * into sendEmailResult. The request reads the address through email, which calls getEmail after
 * that save has run.
 */
package gg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.usecases.card.CardUc
import resource.Resource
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

class QrPaymentOperationViewModel : BaseViewModel() {

    /**
     * Kept so sendEmail can check isJobDone before starting another send.
     */
    private var sendEmailJob: Job? = null

    private val cardInteractor: CardUc by inject()
    private val emailRepository: PaymentUseCase by inject()

    /** The e-mail saved last. */
    val email @JvmName("lastEmail") get() = getEmail()

    /**
     * Starts as an empty string, so emailInput has a non-null value before any input.
     */
    private val emailInputLiveData = MutableLiveData("")
    private val bonusCardsLiveData = MutableLiveData<Resource<Card>>()
    private val sendEmailResultLiveData = MutableLiveData<Resource<SendDraftEmailResult>>()

    val bonusCards: LiveData<Resource<Card>>
        get() = bonusCardsLiveData

    val emailInput: LiveData<String>
        get() = emailInputLiveData

    val sendEmailResult: LiveData<Resource<SendDraftEmailResult>>
        get() = sendEmailResultLiveData

    fun prefillEmailFromCard(card: Card?) {
        // A non-empty card e-mail wins; otherwise an authorized user gets the saved e-mail;
        // otherwise the input is left unchanged. For example, a card whose e-mail is "" and an
        // unauthorized user change nothing.
        if (card?.email.isNullOrEmpty().not()) setEmail(card!!.email!!)
        else if (isAuthorized()) setEmail(email)
    }

    fun loadBonusCard() {
        viewModelScope.launch {
            // Any upstream failure is posted as COMPLETED_WITH_ERROR, and the CustomException
            // wraps a new Throwable, not the caught error.
            cardInteractor.cards.catch {
                bonusCardsLiveData.value = Resource(Resource.Status.COMPLETED_WITH_ERROR, null, CustomException(Throwable()))
            }.collect {
                // Each emission posts the first card, or null for an empty list, with status
                // COMPLETED.
                bonusCardsLiveData.value = Resource(Resource.Status.COMPLETED, it.firstOrNull(), null)
            }
        }
    }

    fun sendEmail(draftId: String) {
        // Runs before the job is built, so the address just entered is saved before email is read
        // for the request.
        sendEnteredEmail()
        if(sendEmailJob.isJobDone()) {
            sendEmailJob = sendEmailResultLiveData.launchLoadableJobWithDefaults{
                emailRepository.sendDraftEmail(SendDraftEmailData(draftId, email))
            }
        }
    }

    fun setEmail(value: String) {
        // LiveData.setValue must be called on the main thread.
        emailInputLiveData.value = value
    }

    private fun sendEnteredEmail() {
        val text = emailInput.value
            // Null or empty input is not saved, so an earlier saved address stays in use.
            if (text?.isNotEmpty() == true) {
                saveEmail(text)
            }
        }
}
