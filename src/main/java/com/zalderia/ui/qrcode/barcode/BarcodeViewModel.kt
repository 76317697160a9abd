/*
 * Turns the user's first card, or a given gift card, into a scannable code image, plus a countdown
 * text and flags for which screen parts to show. A once-per-second clock feeds a time window, and
 * the card, a stored user token used as salt, that window and whether the selected card is a
 * binding bank card are combined into a code string. The string is rendered in one of three
 * barcode formats chosen by the user. An empty token starts a salt refresh, and the code stays
 * null until the new token arrives. startTimer must run before the flows are collected, because
 * the clock checks its flag when collection starts.
 */
package com.zalderia.ui.qrcode.barcode

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.barcode.BarcodeUc
import app.di3.AppModules
import app.specialoffers.SpecialOffersUc
import app.subscription.basket.SubscriptionUc
import app.usecases.card.CardUc
import app.usecases.card.RegistrationUc
import app.util2.formatMinuteSecond
import app.util2.TrueTimeHelper
import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.giftcard.GiftCard
import com.zalderia.staff.domain.models.specialoffers.SpecialOffersItem
import com.zalderia.staff.domain.models.specialoffers.SpecialOffersTypes
import com.zalderia.staff.domain.models.subscription.SubscriptionPercent
import com.google.zxing.BarcodeFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import payment.viewmodel.BaseListPaymentsViewModel

class BarcodeViewModel(
    private val scale: Float,
    private val giftCard: GiftCard?
) : BaseListPaymentsViewModel() {

    override val paymentType: String get() = "bonuses"

    /**
     * Which parts of the screen to show; built anew by visibilityStateFlow each time the token
     * changes.
     */
    data class VisibilityState(
        val timer: Boolean,
        val paymentWidget: Boolean,
        val googlePay: Boolean,
        val newCard: Boolean
    )

    private val barcodeRepositoryLazy: BarcodeUc by inject()
    private val cardRepositoryLazy: CardUc by inject()
    private val saltRepositoryLazy: RegistrationUc by inject()
    private val offersRepositoryLazy: SpecialOffersUc by inject()

    private val subscriptionRepositoryLazy: SubscriptionUc by inject()
    val subscriptionPercentFlow: Flow<SubscriptionPercent?> = subscriptionRepositoryLazy.maxAndCurrentPercentFlow()

    private val paymentFeatureConfig get() = paymentMethodService

    /**
     * Read once, when the view model is created; later config changes are not picked up.
     */
    private val featureEnabled = AppModules.config.features.onlyReusableQr
    private var timerEnabled = false
    /**
     * The last salt refresh job, which runUpdateSalt hands to runIfJobNotActive before it launches
     * another.
     */
    private var saltJob: Job? = null

    /**
     * A cold flow, so each collector runs its own loop. If timerEnabled is false when collection
     * starts, nothing is emitted, and any combine that depends on this flow never produces a
     * value. stopTimer ends the loop at its next check.
     */
    private val timerFlow: Flow<Long> by lazy {
        flow {
            while (timerEnabled) {
                emit(TrueTimeHelper.now().time)
                delay(1000)
            }
        }
    }
    
    private val timesFlow: Flow<Long> by lazy {
        // distinctUntilChanged means the code is rebuilt only when the window changes, not on
        // every tick.
        timerFlow.map { barcodeRepositoryLazy.getTimeWindow(it) }.distinctUntilChanged()
    }
    
    /**
     * 0 is Data Matrix, 1 is QR and 2 is PDF417, as mapped in bitmapFlow; the screen starts on QR.
     */
    private val codeTypeState = MutableStateFlow(1)
    
    val codeTypeFlow: Flow<Int> get() = codeTypeState
    
    private val cardFlow: Flow<Card?> = cardRepositoryLazy.cards.map { it.firstOrNull() }
    
    private val barcodeValue = MutableStateFlow(barcodeRepositoryLazy.userToken)
    
    private val bindingCardFlow: Flow<Boolean> = selectedCard.map { it?.isBindingBankCard() == true }.distinctUntilChanged()
    
    private val specialOffersState = MutableLiveData<SpecialOffersItem>()
    
    /**
     * Emits null while there is no card or no token. A gift card's number and id take the place of
     * the first card's. stateIn with WhileSubscribed shares one upstream between collectors,
     * starting from null.
     */
    private val qrCodeFlow: StateFlow<String?> by lazy {
        combine(cardFlow, barcodeValue, timesFlow, bindingCardFlow) { card, salt, time, bindingCard ->
            if (card == null) return@combine null
            if (salt.isNullOrEmpty()) {
                // Once the refresh writes barcodeValue, combine runs again with the new token.
                runUpdateSalt()
                return@combine null
            }
            val cardNum = giftCard?.cardNum ?: card.cardNum
            val gcId = giftCard?.id ?: card.id
            when {
                // In this mode the code holds only the card URL, with no token or time.
                isFeatureEnabled -> barcodeRepositoryLazy.buildCardUrl(cardNum)
                else -> {
                    val config = AppModules.config.params
                    if (config.qrCodeVersion.isNotEmpty()) {
                        barcodeRepositoryLazy.generateCodeString(bindingCard, cardNum, gcId.toString(), salt, time, config.projectId, config.qrCodeVersion)
                    } else {
                        barcodeRepositoryLazy.generateQrCodeString(bindingCard, cardNum, gcId.toString(), salt, time)
                    }
                }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    }
    
    private fun runUpdateSalt() {
        runIfJobNotActive(saltJob) {
            saltJob = launchJobWithDefaults {
                updateSalt()
            }
        }
    }
    
    /**
     * The token must be read after refreshSalt finishes, or the old empty value would be stored
     * again.
     */
    private suspend fun updateSalt() {
        saltRepositoryLazy.refreshSalt()
        barcodeValue.value = barcodeRepositoryLazy.userToken
    }

    /**
     * Each access builds a new flow with its own clock loops. It shows the time left in the
     * current window as minutes and seconds.
     */
    val deltaFlow: Flow<String> get() = combine(timesFlow, timerFlow) { time, now ->
        barcodeRepositoryLazy.getRemainingTime(now, time).formatMinuteSecond()
    }
    
    /**
     * The timer and the payment widget stay hidden when the reusable-code mode is on or there is
     * no token.
     */
    val visibilityStateFlow: Flow<VisibilityState> get() = barcodeValue
        .map {
            VisibilityState(
                timer = !isFeatureEnabled && !it.isNullOrEmpty(),
                paymentWidget = !isFeatureEnabled && !it.isNullOrEmpty() && (paymentFeatureConfig.supportsNewCard("bonuses") || paymentFeatureConfig.supportsGoogle("bonuses")),
                googlePay = paymentGateway.isPaymentAvailable() && paymentFeatureConfig.supportsGoogle("bonuses"),
                newCard = paymentFeatureConfig.supportsNewCard("bonuses"),
            )
        }
    
    val bitmapFlow: Flow<Bitmap?> get() = combine(qrCodeFlow, codeTypeFlow) { qrCode, codeType ->
        if (qrCode == null) null else {
            // Any value outside 0 to 2 falls back to QR.
            val format = when (codeType) {
                0 -> BarcodeFormat.DATA_MATRIX
                1 -> BarcodeFormat.QR_CODE
                2 -> BarcodeFormat.PDF_417
                else -> BarcodeFormat.QR_CODE
            }
            barcodeRepositoryLazy.renderBarcode(
                qrCode = qrCode,
                barcodeFormat = format,
                density = scale
            )
        }
    }
    val specialOffers get() = specialOffersState as LiveData<SpecialOffersItem>
    val specialOffer get() = specialOffersState.value
    val isFeatureEnabled get() = featureEnabled

    /**
     * Each call starts another collection. It keeps the happy-birthday offer with the highest
     * viewPriority that still has usages left, can be activated and is not already active, or null
     * if none qualifies.
     */
    fun loadSpecialOffer() {
        viewModelScope.launch {
            offersRepositoryLazy.getSpecialOffers().collect(object : FlowCollector<List<SpecialOffersItem>> {
                override suspend fun emit(value: List<SpecialOffersItem>) {
                    specialOffersState.value = value.filter { it.type == SpecialOffersTypes.HAPPY_BIRTHDAY }.filter { it.countOfUsages < it.maxCountOfUsagesForPeriod && it.availableToActivate && !it.active }
                        .maxByOrNull { it.viewPriority }
                }
            })
        }
    }

    fun startTimer() {
        timerEnabled = true
    }

    fun stopTimer() {
        timerEnabled = false
    }

    // Change code type
    fun cycleCodeType(i: Int) {
        // Adding 3 keeps the result non-negative when stepping back. For example, from 0 with i =
        // -1, (0 - 1 + 3) % 3 = 2. The result stays in 0 to 2 only while value + i + 3 is not
        // negative.
        codeTypeState.value = (codeTypeState.value + i + 3) % 3
    }

    class BarcodeViewModelFactory(
        private val scale: Float, 
        private val giftCard: GiftCard?
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Passes the scale and gift card on, since the view model needs constructor arguments.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return BarcodeViewModel(scale, giftCard) as T
        }
    }
}
