/*
 * Backs the main screen: it builds the navigation menu on creation, starts background refreshes
 * when the connection refreshes or a user registers, and turns incoming pushes into place-rating
 * prompts and card balance updates. The UI reads results through LiveData getters, some wrapped in
 * Event and some in Resource. Pushes pass from pushUc into a collector started in init. When a
 * push carries a balance, a point and a push id, the collector looks up the place and posts a
 * RatePlaceData. postFeedBack later reads the checked questions back from that posted value. The
 * three Job fields are checked before registration, rating or feedback is launched again.
 */
package com.zalderia.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import bankcard.BankCardUc
import app.usecases.brinovex.BrinoVexBasketUc
import com.zalderia.config.domain.models.ReviewQuestion
import com.zalderia.staff.domain.models.place.Place
import com.zalderia.staff.domain.models.push.Push
import com.zalderia.staff.domain.models.user.FeedbackData
import app.di3.AppModules
import content.ContentUc
import app.device.Store
import app.device.StoreConfig
import app.device.providerType
import app.features.ModuleMenuHelper
import jallavel.JallaVelUc
import jobs.JobsUc
import jobs.jobs
import usecases.fetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import menu.NavigationMenuItems
import messaging.PushTokenProvider
import notifications.NotificationsUc
import org.koin.core.component.inject
import places.PlacesUc
import pushes.PushUc
import pushevents.PushEventsUc
import user.repository.PushProvider
import app.review.rating.RateAddingItem
import app.usecases.card.RegistrationUc
import resource.Resource
import specialunits.SpecialUnitsUc
import app.startup.SdkStarter
import app.subscription.basket.SubscriptionUc
import sync.SyncManager
import app.analytics.events.AnalyticsTracker
import app.analytics.events.UserPropertyEvent as UserProperty
import app.usecases.card.CardUc
import usecases.HotOffersUc
import user.UserUc
import app.viewmodel.BaseViewModel
import app.viewmodel.Event

class MainActivityViewModel : BaseViewModel() {

    /**
     * Payload of one rating prompt. It holds the push id, the place title and short address, and
     * one RateAddingItem per configured review question. The getters expose its private
     * properties, and the generated equality compares all four.
     */
    data class RatePlaceData(
        private val pushId: Int,
        private val title: String,
        private val address: String,
        private val listQuestion: List<RateAddingItem>
    ) {
        fun getPushId(): Int = pushId

        fun getTitle(): String = title

        fun getAddress(): String = address

        fun getListQuestion(): List<RateAddingItem> = listQuestion
    }

    private val featureFlags: ModuleMenuHelper by inject()
    private val cardUc: CardUc by inject()
    private val bankCardUc: BankCardUc by inject()
    private val placesUc: PlacesUc by inject()
    private val pushUc: PushUc by inject()
    private val jallaVelUc: JallaVelUc by inject()
    private val contentUc: ContentUc by inject()
    private val jobsUc: JobsUc by inject()
    private val specialUnitsUc: SpecialUnitsUc by inject()
    private val registrationUc: RegistrationUc by inject()
    private val notificationsUc: NotificationsUc by inject()
    private val brinoVexUc: HotOffersUc by inject()
    private val subscriptionUc: SubscriptionUc by inject()
    private val basketUc: BrinoVexBasketUc by inject()
    private val sdkStarter: SdkStarter by inject()
    private val userUc: UserUc by inject()
    private val pushEventsUc: PushEventsUc by inject()
    private val analytics: AnalyticsTracker by inject()
    private val pushTokenProvider: PushTokenProvider by inject()
    private val storeConfig: StoreConfig by inject()

    private val registrationResultLiveData: MutableLiveData<Resource<Unit>> = MutableLiveData()

    private val homeLiveData: MutableLiveData<Resource<NavigationMenuItems>> = MutableLiveData()

    private val phoneNumberLiveData: MutableLiveData<Event<String>> = MutableLiveData()

    private val ratePlaceLiveData: MutableLiveData<Event<RatePlaceData>> = MutableLiveData()

    private val feedbackResultLiveData: MutableLiveData<Event<Resource<Unit>>> = MutableLiveData()

    /**
     * Read once at construction. A null list from AppModules becomes empty, so the rating prompt
     * then has no questions and feedback falls back to "NONE".
     */
    private val reviewQuestions: List<ReviewQuestion> = AppModules
        .instance
        .reviewQuestions ?: emptyList()

    /**
     * Handles of the last launched job for each action. They are checked before relaunching, and
     * null before the first launch.
     */
    private var registrationJob: Job? = null
    private var rateJob: Job? = null
    private var feedbackJob: Job? = null

    init {
        // Loads the menu and bottom menu from the feature flags into homeLiveData as soon as the
        // view model is created.
        launchLoadableJobWithDefaults(liveData = homeLiveData) {
            NavigationMenuItems(
                menu = featureFlags.getMenuItems(),
                bottomMenu = featureFlags.getBottomMenuItems()
            )
        }

        // SDKs start here only for an already authorized user. A newly registered user gets the
        // same start at the end of doOnUserRegistration.
        if (userUc.isAuthorized()) {
            sdkStarter.start()
        }

        viewModelScope.launch {
            phoneFlow().collect {
                phoneNumberLiveData.postValue(Event(it))
            }
        }
        // stateIn with SharingStarted.Eagerly starts collecting immediately, with null as the
        // initial value, which is skipped below. collectLatest cancels the handling of a push if a
        // newer one arrives before it finishes.
        viewModelScope.launch {
            pushUc.getPushes()
                .stateIn(viewModelScope, SharingStarted.Eagerly, null)
                .collectLatest { push ->
                    if (push != null) {
                        val pointId = push.pointId
                        val pushId = push.pushId
                        // A rating prompt needs all three values. pushEventsUc.onPushReceived
                        // still runs for every non-null push, whether or not it prompts a rating.
                        if (push.balance != null && pointId != null && pushId != null) {
                            updateRatePlace(pointId.toInt(), pushId)
                        }
                        pushEventsUc.onPushReceived()
                    }
                }
        }
    }

    private fun phoneFlow(): Flow<String> {
        return subscriptionUc.phoneFlow()
    }

    private fun launchUpdateJobs() {
        launchJobWithDefaults {
            SyncManager.sync()
        }

        // Each job below runs only when its module or config entry is present. The brinoVex and
        // subscription jobs use the launcher without the default error handler.
        if (AppModules.instance.jobs.isNotEmpty()) {
            launchJobWithDefaults {
                jobsUc.runJobs()
            }
        }

        if (featureFlags.hasModule("specialUnits")) {
            launchJobWithDefaults {
                specialUnitsUc.fetch()
            }
        }

        if (featureFlags.hasModule("brinoVex")) {
            launchJobWithoutErrorHandler {
                brinoVexUc.fetch()
            }
        }

        if (featureFlags.hasModule("subscriptions")) {
            launchJobWithoutErrorHandler {
                subscriptionUc.fetchSubscription()
            }
            launchJobWithoutErrorHandler {
                subscriptionUc.refreshSubscription()
            }
        }

        updateUnreadNotificationsCount()
    }

    private fun registrationTempUser() {
        // A new temp-user registration is launched only when the previous registrationJob is
        // reported done. Its progress and result go to registrationResultLiveData.
        if (registrationJob.isJobDone()) {
            registrationJob = launchLoadableJobWithDefaults(
                liveData = registrationResultLiveData
            ) {
                registrationUc.createTempUser()
            }
        }
    }

    private fun updateRatePlace(pointId: Int, pushId: Int) {
        // Skipped entirely when app rating is disabled in config, so no rating event is ever
        // posted.
        if (!AppModules.config.features.enabledRateApp) {
            return
        }
        rateJob.runIfJobNotActive {
            rateJob = launchJobWithDefaults {
                // A failed place lookup still shows the rating with empty title and address
                val place: Place? = try {
                    placesUc.getPlace(pointId)
                } catch (e: Exception) {
                    null
                }
                ratePlaceLiveData.postValue(
                    Event(
                        RatePlaceData(
                            pushId,
                            place?.title.orEmpty(),
                            place?.address?.addressTextShort.orEmpty(),
                            reviewQuestions.map { RateAddingItem(it) }
                        )
                    )
                )
            }
        }
    }

    /**
     * Only authorized users with notifications history enabled refresh the unread count. Otherwise
     * the count flow is left as it is.
     */
    private fun updateUnreadNotificationsCount() {
        if (AppModules.config.features.enabledNotificationsHistory && userUc.isAuthorized()) {
            launchJobWithDefaults {
                notificationsUc.refreshUnreadCount()
            }
        }
    }

    /**
     * True if any one of these five modules is present. onConnectionRefresh uses it to decide
     * whether an anonymous user needs a temp account.
     */
    private fun hasSpecialFeatureEnabled(): Boolean {
        return featureFlags.hasModule("giftCardV2")
                || featureFlags.hasModule("qrPayment")
                || featureFlags.hasModule("brinoVex")
                || featureFlags.hasModule("order")
                || featureFlags.hasModule("booking")
    }


    fun getHomeState(): LiveData<Resource<NavigationMenuItems>> = homeLiveData

    fun getPhoneNumberLiveData(): LiveData<Event<String>> = phoneNumberLiveData

    fun getRatePlaceState(): LiveData<Event<RatePlaceData>> = ratePlaceLiveData

    /**
     * Places and content refresh for everyone. Cinema refreshes only when that module is present,
     * and the full update set runs only for authorized users.
     */
    override fun onConnectionRefresh() {
        super.onConnectionRefresh()
        launchJobWithDefaults {
            placesUc.refreshPlaces()
        }

        if (userUc.isAuthorized()) {
            launchUpdateJobs()
        }

        launchJobWithDefaults {
            contentUc.refreshContent()
        }

        if (featureFlags.hasModule("cinema")) {
            launchJobWithoutErrorHandler {
                contentUc.refreshCinema()
            }
        }

        // A temp user is registered only when the user is neither authorized nor signed in and a
        // module from hasSpecialFeatureEnabled is present.
        if (!userUc.isAuthorized() && !userUc.isSignedIn() && hasSpecialFeatureEnabled()) {
            registrationTempUser()
        }
    }

    fun getRegistrationResult(): LiveData<Resource<Unit>> = registrationResultLiveData

    fun getFeedbackResult(): LiveData<Event<Resource<Unit>>> = feedbackResultLiveData

    /**
     * Each call builds a new LiveData from the unread-count flow, so callers should keep the
     * returned instance rather than call this repeatedly.
     */
    fun getUnreadNotificationsCount(): LiveData<Int> {
        return notificationsUc.unreadCountFlow().asLiveData()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun countGoodsInCartLiveData(): LiveData<Int> {
        // Totals item counts across all baskets. For example, baskets with counts 2 and 3 give 5,
        // and an empty basket list gives 0.
        return basketUc.getBasketsFlow()
            .mapLatest { baskets -> baskets.sumOf { it.count } }
            .asLiveData()
    }

    /**
     * Sends five user properties to analytics from a single job. The phone is null when no card
     * loads, and the bank-card flag is true whenever getBankCard returns a value.
     */
    fun initAnalyticsProperties() {
        launchJobWithDefaults {
            val card = cardUc.loadCard()
            val phone = card?.phone
            val bankCardAdded = bankCardUc.getBankCard() != null
            analytics.setUserProperty(UserProperty.USER_PHONE_NUMBER, phone)
            analytics.setUserProperty(UserProperty.USER_IS_AUTH, userUc.isAuthorized())
            analytics.setUserProperty(UserProperty.BANK_CARD_IS_ADDED, bankCardAdded)
            analytics.setUserProperty(UserProperty.FCM_PUSH_IS_CHECKED, pushUc.isPushEnabled())
            analytics.setUserProperty(UserProperty.GEO_PUSH_IS_CHECKED, jallaVelUc.isJallaVelEnabled())
        }
    }

    /**
     * Registers the push token with the backend only if the user is authorized when the listener
     * fires. The provider is chosen from the store the app was built for.
     */
    fun initFirebaseMessaging() {
        pushTokenProvider.addTokenListener { token ->
            if (userUc.isAuthorized()) {
                launchJobWithDefaults {
                    val type = when (storeConfig.providerType()) {
                        Store.GOOGLE -> PushProvider.FIREBASE
                        Store.HUAWEI -> error("Нет реализации для Huawei")
                        Store.RUSTORE -> PushProvider.RUSTORE
                    }
                    pushUc.registerToken(token, "android", type)
                }
            }
        }
    }

    /**
     * Stores the push in pushUc, which feeds the collector started in init. Any balance it carries
     * is added to the card as a Float on the IO dispatcher.
     */
    fun onPushGot(push: Push) {
        pushUc.addPush(push)

        push.balance?.let { balance ->
            viewModelScope.launch(Dispatchers.IO) {
                cardUc.addBalance(balance.toFloat())
            }
        }
    }

    fun clearPushes() {
        pushUc.clearPushes()
    }

    fun refreshUnreadNotificationsCount() {
        updateUnreadNotificationsCount()
    }

    /**
     * Builds the feedback message from the questions checked in the last posted rate event. Each
     * checked item is matched to a review question by uid, and that question's key is used as its
     * text.
     */
    fun postFeedBack(rating: Int, comment: String, feedBackId: Int) {
        // Texts of the checked questions joined by ", ", then the user's comment on a new line
        val strBuilder = StringBuilder()
        val questions = ratePlaceLiveData
            .value
            ?.peek()
            ?.getListQuestion()
            ?.filter { it.isChecked }

        // Items with no matching question contribute nothing, and ", " is added only between
        // non-empty texts. For example, keys "Slow" and "Rude" with the comment "ok" give "Slow,
        // Rude\nok".
        questions?.forEach {
            val questionText = reviewQuestions.firstOrNull { question ->
                question.uid == it.id
            }?.key.orEmpty()
            if (questionText.isNotEmpty() && strBuilder.isNotEmpty()) {
                strBuilder.append(", ")
            }
            strBuilder.append(questionText)
        }

        // If no question text was collected, "NONE" is used, so the message becomes "NONE\n"
        // followed by the comment.
        if (strBuilder.isEmpty()) {
            strBuilder.append("NONE")
        }
        strBuilder.append('\n').append(comment)

        val separatedComment = strBuilder.toString()
        // A new submission starts only when the previous feedbackJob is reported done. Its result
        // goes to feedbackResultLiveData, and feedBackId is sent as the subject.
        if (feedbackJob.isJobDone()) {
            feedbackJob = launchLoadableJobWithDefaults(feedbackResultLiveData) {
                userUc
                    .submitFeedback(
                        data = FeedbackData(
                            subject = feedBackId,
                            message = separatedComment,
                            stars = rating,
                            newThema = false
                        )
                    )
            }
        }
    }

    /**
     * Runs the post-login setup that init and onConnectionRefresh apply only to authorized users.
     * That covers the token listener, places refresh, registration hook, update jobs and SDK
     * start.
     */
    fun doOnUserRegistration() {
        initFirebaseMessaging()

        launchJobWithDefaults {
            placesUc.refreshPlaces()
        }

        launchJobWithDefaults {
            registrationUc.onUserRegistered()
        }

        launchUpdateJobs()

        sdkStarter.start()
    }
}
