package ui.home

import androidx.lifecycle.asLiveData
import org.koin.core.component.inject
import profile.ProfileInteractor
import app.subscription.basket.SubscriptionUc
import app.viewmodel.BaseViewModel

class SubscriptionViewModel : BaseViewModel() {

    private val repository by inject<ProfileInteractor>()
    private val useCase by inject<SubscriptionUc>()
    /**
     * The unread notifications count for the menu's badge, collected only while it has active
     * observers.
     */
    val percentLiveData = repository.unreadCountFlow().asLiveData()
    /**
     * Exposed as a raw flow; whoever collects it decides when collection runs.
     */
    val percentFlow = useCase.maxAndCurrentPercentFlow()
}
