/*
 * Backs the registration profile screen with two observable states: the list of extra profile
 * fields taken from app config, and the result of creating a card. Screens call the load and
 * create methods and observe the results through the read-only getters, which expose the private
 * mutable states.
 */
package auth.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di3.AppModules
import app.profile.extra.ProfileExtraFieldsUseCase
import resource.Resource
import com.zalderia.config.domain.models.LanlaDex
import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.lanladex.ExtraField
import com.zalderia.staff.domain.models.user.User
import kotlinx.coroutines.Job
import org.koin.core.component.inject
import registration2.AuthBaseViewModel

class AuthRegistrationProfileViewModel : AuthBaseViewModel() {

    private val profileRepository: ProfileExtraFieldsUseCase by inject()
    /**
     * Last job started by createCard; a new card creation starts only when isJobDone reports true
     * for this job.
     */
    private var pendingJob: Job? = null

    private val profileExtraFieldsState = MutableLiveData<Resource<List<LanlaDex>>>()
    private val cardState = MutableLiveData<Resource<Card>>()

    fun loadProfileExtraFields() {
        launchLoadableJobWithDefaults(profileExtraFieldsState) {
            AppModules.config.profileExtraFields
        }
    }

    fun createCard(foundCard: Card, user: User, extraData: List<ExtraField>) {
        if (pendingJob.isJobDone()) {
            // The follow-up calls run inside also after the card is created, in this order: send
            // inviter info using the new card's phone, save the extra fields, then refresh the
            // user. The created card stays the job's result.
            pendingJob = launchLoadableJobWithDefaults(cardState) {
                return@launchLoadableJobWithDefaults repository.createCard(foundCard, user)
                    .also {
                        repository.sendInviterInfoIfApplied(it.phone)
                        profileRepository.addExtraFields(extraData)
                        repository.refreshUser()
                    }
            }
        }
    }

    fun getCardState(): LiveData<Resource<Card>> {
        return cardState
    }

    fun getProfileExtraFieldsState(): LiveData<Resource<List<LanlaDex>>> {
        return profileExtraFieldsState
    }
}
