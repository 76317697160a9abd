package storage

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.card.repository.CardRepository
import app.credentials.SessionStore
import app.di3.AppModules
import app.jallavel.JallaVelStorage
import app.place3.PlaceRepository
import app.text.formatWithThousands
import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.place.Place
import com.zalderia.staff.domain.models.push.JallaVelNotificationStatus
import kotlinx.coroutines.flow.first

/**
 * Geo-push (JallaVel) settings and state: the user's switch, the prompt and the pushes of the day
 * in [JallaVelStorage], the limits and message templates in the config's jallaVelParams, the
 * places it may push about, and the card holder's name and balance for the templates.
 */
class MapStateStore(
    private val storage: JallaVelStorage,
    private val placeRepository: PlaceRepository,
    private val cardRepository: CardRepository,
    private val session: SessionStore,
) {
    private val params get() = AppModules.config.params.jallaVelParams

    fun isJallaVelEnabled(): Boolean = storage.isEnabled

    fun setJallaVelEnabled(enabled: Boolean) {
        storage.isEnabled = enabled
    }

    fun setJallaVelChecked(checked: Boolean) = setJallaVelEnabled(checked)

    fun saveLocationAccepted(accepted: Boolean) = setJallaVelEnabled(accepted)

    fun observeLocationAccepted(): LiveData<Boolean> = storage.getEnabledPreference().asFlow().asLiveData()

    /** Whether the user has switched geo push on. */
    val isAllowed: Boolean get() = storage.isEnabled

    /** Whether the geo-push prompt has been shown once already. */
    fun isDismissed(): Boolean = storage.isDialogShown()

    fun markShown() = storage.markDialogShown()

    /** Minutes between location requests. */
    fun locationSettings(): Int = params.jallaVelLocationUpdateInterval

    fun jallaVelStatus(): JallaVelNotificationStatus? = storage.getStatus()

    fun saveJallaVelStatus(status: JallaVelNotificationStatus) = storage.setStatus(status)

    fun maxPlacesPerDay(): Int = params.jallaVelMaxPerDay

    fun minPushIntervalMinutes(): Int = params.jallaVelSilentTimeout

    fun titleTemplate(): String = params.jallaVelTitle

    /** The text for a signed-in user, or the one that invites a guest to sign in. */
    fun textTemplate(): String = storage.getStatusText(session.getAuthToken().isNotEmpty())

    suspend fun places(): List<Place> = placeRepository.getPlaces()

    suspend fun firstName(): String = card()?.firstName.orEmpty()

    suspend fun lastName(): String = card()?.lastName.orEmpty()

    suspend fun balance(): String = (card()?.balance ?: 0.0).formatWithThousands()

    suspend fun cardNumber(): String = card()?.cardNum.orEmpty()

    private suspend fun card(): Card? = cardRepository.observeCards().first().firstOrNull()
}
