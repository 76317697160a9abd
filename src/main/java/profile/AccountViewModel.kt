/*
 * Backs an account screen: on creation it streams the user's cards and profile extra fields into
 * LiveData, and it exposes the subscription as a Flow. Profile updates and account deletion run as
 * jobs whose state goes into Resource LiveData that the screen observes. Each action keeps its Job
 * in a field, and that stored job is checked before launching, so a call that fails the check
 * launches nothing. Extra-field writes go through the extra-fields use case, while name, surname,
 * email and birth date go through the registration use case.
 */
package profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.feedback2.AccountManager
import app.di3.AppModules
import app.profile.extra.ProfileExtraFieldsUseCase
import app.subscription.basket.SubscriptionUc
import app.usecases.card.CardUc
import app.usecases.card.RegistrationUc
import app.viewmodel.BaseViewModel
import resource.Resource
import app.viewmodel.UiEvent
import com.zalderia.config.domain.models.LanlaDex
import com.zalderia.models.ExtraFieldObject
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.card.UpdateCardData
import com.zalderia.staff.domain.models.lanladex.ExtraField
import com.zalderia.staff.domain.models.subscription.Subscription
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class AccountViewModel : BaseViewModel() {

    private val accountRepository: AccountManager by inject()
    private val cardUseCase: CardUc by inject()
    private val extraFieldUseCase: ProfileExtraFieldsUseCase by inject()
    private val profileUseCase: RegistrationUc by inject()
    private val subscriptionUseCase: SubscriptionUc by inject()

    private val _cardsLiveData = MutableLiveData<List<Card>>()
    private val _extraFieldsLiveData = MutableLiveData<ExtraFieldObject>()
    private val _updateProfileResult = MutableLiveData<Resource<Unit>>()
    private val _deleteUserResult = MutableLiveData<Resource<Unit>>()

    val cardsLiveData: LiveData<List<Card>> get() = _cardsLiveData
    val extraFieldsLiveData: LiveData<ExtraFieldObject> get() = _extraFieldsLiveData
    val updateProfileResult: LiveData<Resource<Unit>> get() = _updateProfileResult
    val deleteUserResult: LiveData<Resource<Unit>> get() = _deleteUserResult

    /**
     * This is a getter, so each read calls subscriptionFlow() again and returns a new Flow rather
     * than a shared one.
     */
    val subscription: Flow<Subscription?> get() = subscriptionUseCase.subscriptionFlow()

    /**
     * Each action's latest Job is kept here so that the next call can check it before launching
     * another.
     */
    private var updateProfileJob: Job? = null
    private var deleteUserJob: Job? = null
    private var sendExtraFieldsJob: Job? = null
    private var removeEmptyFieldsJob: Job? = null

    /**
     * Both loads start at construction, so observers get data without the screen asking for it.
     */
    init {
        loadBonusCardData()
        loadExtraFields()
    }

    private fun loadBonusCardData() {
        viewModelScope.launch {
            cardUseCase.cards
                .catch {
                    postMessage(UiEvent.Toast(R.string.error_cant_load_card))
                }
                .collect {
                    _cardsLiveData.value = it
                }
        }
    }

    private fun loadExtraFields() {
        viewModelScope.launch {
            extraFieldUseCase.getExtraFields()
                .catch {
                    postMessage(UiEvent.Toast(R.string.error_cant_load_extra_fields))
                }
                .collect { extraFields ->
                    val appExtraFields: List<LanlaDex> = AppModules.config.profileExtraFields
                    // Each list the use case emits is paired with the config's profileExtraFields
                    // as read at that moment.
                    _extraFieldsLiveData.value = ExtraFieldObject(appExtraFields, extraFields)
                }
        }
    }

    private fun removeEmptyFieldsFromRepo(
        extraFields: List<ExtraField>
    ) {
        // If this check fails, the given fields are dropped, not queued for later.
        if (removeEmptyFieldsJob.isJobDone()) {
            removeEmptyFieldsJob =
                launchJobWithDefaults {
                    extraFieldUseCase.replaceExtraFields(extraFields)
                }
        }
    }

    private suspend fun sendProfileExtraFields(extraFields: List<ExtraField>) {
        if (sendExtraFieldsJob.isJobDone()) {
            sendExtraFieldsJob = launchJobWithDefaults {
                extraFieldUseCase.addExtraFields(extraFields)
            }
        }
    }

    fun deleteUser() {
        if (deleteUserJob.isJobDone()) {
            deleteUserJob =
                launchLoadableJobWithDefaults(_deleteUserResult) {
                    // The account is deleted on the server before local data is cleared; if that
                    // throws, clearUserData is not reached.
                    accountRepository.deleteAccount()
                    clearUserData()
                }
        }
    }

    fun updateProfile(
        name: String,
        surname: String,
        email: String,
        birthDate: String,
        extraData: List<ExtraField>,
        extraDataToDelete: List<ExtraField>
    ) {
        if (updateProfileJob.isJobDone()) {
            updateProfileJob =
                launchLoadableJobWithDefaults(_updateProfileResult) {
                    // An empty extraData list skips the send, but the delete list is always passed
                    // on, even when it is empty.
                    if (extraData.isNotEmpty())
                        sendProfileExtraFields(extraData)
                    removeEmptyFieldsFromRepo(extraDataToDelete)
                    // The two calls above only start their own jobs and do not wait for them, so
                    // this update and the Resource result do not depend on the extra-field writes.
                    profileUseCase.updateCard(UpdateCardData(name, surname, email, birthDate))
                }
        }
    }
}
