/*
 * Backs the delivery basket screen: it turns the stored basket goods into list items whose add,
 * remove and close callbacks log an analytics event and then change the basket on the IO
 * dispatcher. Basket items, total price, minimum order sum and delivery type are combined into one
 * screen state. Sending the basket and refreshing it both go through runIfJobNotActive on the
 * shared sendJob field. When the notification check is on now but was off at construction, a
 * refresh compares the local and remote baskets and lets the user pick one.
 */
package com.zalderia.ui.delivery.basket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feedback2.AccountManager
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MainScreenEvent
import app.delivery.DeliveryBasketUc
import app.delivery.DeliveryOrderUc
import app.delivery.basket.BasketDeliveryItem
import app.viewmodel.BaseViewModel
import app.viewmodel.UiEvent
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.delivery.DeliveryBasketGood
import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.core.component.inject
import app.data.LoadState as LoadableState

class DeliveryBasketViewModel : BaseViewModel() {

    enum class ScreenState {
        EMPTY_BASKET, WITH_MIN_SUM, SUCCESS_SCREEN
    }

    private val basketInteractor: DeliveryBasketUc by inject()
    private val deliveryInteractor: DeliveryOrderUc by inject()
    private val analytics: AnalyticsTracker by inject()
    private val appConfig : AccountManager by inject()
    private var sendJob: Job? = null

    /**
     * distinctUntilChanged drops a mapped list that equals the previous one, so the screen is not
     * rebuilt for a repeated emission.
     */
    val basketItems: Flow<List<BasketDeliveryItem>> = (
        basketInteractor.basket
            .map { items -> items.map { toBasketItem(it) } }
    ).distinctUntilChanged()
    val totalPrice: Flow<Double> = basketInteractor.totalPrice
    /**
     * When no delivery time properties are available, the minimum sum is null and the state check
     * treats it as 0.
     */
    val minOrderSum: Flow<Int?> = deliveryInteractor.getDeliveryTimeProperties().map { it?.minOrderSum }
    val basketEnabled: Flow<Boolean> = basketInteractor.loading.distinctUntilChanged()

    private val _screenEvents = MutableLiveData<LoadableState>()
    val screenEvents: LiveData<LoadableState>
        get() = _screenEvents

    /**
     * combine emits only after all four flows have emitted once. The branch order matters: an
     * empty basket wins, and non-delivery types skip the minimum check. Example: a non-empty
     * basket with DELIVERY, total 450.0 and minimum 500 gives WITH_MIN_SUM, while a total of 500.0
     * gives SUCCESS_SCREEN.
     */
    private fun initScreenState(): Flow<ScreenState> =
        combine(basketItems, totalPrice, minOrderSum, deliveryInteractor.getDeliveryTypeFlow())
        { items, totalPrice, minOrderSum, deliveryType ->
            when {
                items.isEmpty() -> ScreenState.EMPTY_BASKET
                deliveryType != DeliveryOrder.DeliveryType.DELIVERY -> ScreenState.SUCCESS_SCREEN
                totalPrice < (minOrderSum ?: 0) -> ScreenState.WITH_MIN_SUM
                else -> ScreenState.SUCCESS_SCREEN
            }
        }

    val screenState: Flow<ScreenState> = initScreenState()

    /**
     * Read once at construction; updateBasket compares the current value of the same check against
     * this snapshot to choose its branch.
     */
    var isDeliveryEnabled = appConfig.hasNotficationsEnabled()

    /**
     * The item id is the hashCode of uniqueId, so two different goods could share an id. Prices
     * are widened to Double to match totalPrice.
     */
    private fun toBasketItem(good: DeliveryBasketGood) = BasketDeliveryItem(
        good.uniqueId.hashCode(),
        good.name,
        good.imageUrl,
        good.price.toDouble(),
        good.oldPrice?.toDouble(),
        good.count,
        {
            analytics.trackMainScreen(MainScreenEvent.CLICK_DELIVERY_ADD_GOOD_ON_BASKET_SCREEN)
            addItemToBasket(good.uniqueId)
        },
        {
            analytics.trackMainScreen(MainScreenEvent.CLICK_DELIVERY_REMOVE_GOOD_ON_BASKET_SCREEN)
            removeItemFromBasket(good.uniqueId)
        },
        {
            analytics.trackMainScreen(MainScreenEvent.CLICK_DELIVERY_CLOSE_GOOD_ON_BASKET_SCREEN)
            removeItemFullFromBasket(good.uniqueId)
        }
    )

    private fun addItemToBasket(uniqueId: String) {
        launchJob(Dispatchers.IO) {
            basketInteractor.addItemToBasket(uniqueId)
        }
    }

    private fun removeItemFromBasket(uniqueId: String) {
        launchJob(Dispatchers.IO) {
            basketInteractor.removeItemFromBasket(uniqueId)
        }
    }

    private fun removeItemFullFromBasket(uniqueId: String) {
        launchJob(Dispatchers.IO) {
            basketInteractor.removeItemFullFromBasket(uniqueId)
        }
    }

    fun sendBasketAndPointId() {
        runIfJobNotActive(sendJob) {
            // NonCancellable in the launch context keeps the send running even if the surrounding
            // scope is cancelled.
            sendJob = launchJob(Dispatchers.IO + NonCancellable) {
                basketInteractor.sendBasketAndPointId()
            }
        }
    }

    fun onBasketUpdated() {
        postMessage(UiEvent.Toast(R.string.message_basket_updated))
        // Resets the loading flag that basketEnabled is derived from.
        basketInteractor.resetLoading()
    }

    fun updateBasket() {
        if (appConfig.hasNotficationsEnabled() && !isDeliveryEnabled) {
            runIfJobNotActive(sendJob) {
                sendJob = launchJobWithDefaults {
                    val localBasketPair = basketInteractor.getLocal()
                    val localPointId = localBasketPair.first
                    val localBasket = localBasketPair.second

                    val remoteBasketPair = basketInteractor.getRemote()
                    val remotePointId = remoteBasketPair.first
                    val remoteBasket = remoteBasketPair.second

                    // The local point id is narrowed to Int here, while the remote one is passed
                    // as it is.
                    val edition = basketInteractor.isBasketChanged(localBasket, localPointId?.toInt(), remoteBasket, remotePointId)

                    // Let the user choose which basket to keep when the local and remote ones differ
                    if (edition && localPointId != null && remotePointId != null) {
                        // The dialog is posted on the main dispatcher because this job runs off
                        // it.
                        withContext(Dispatchers.Main) {
                            postMessage(UiEvent.MessagesDialog(
                                titleRes = R.string.delivery_basket_changed_title,
                                messageRes = R.string.delivery_basket_changed_message,
                                positiveButtonRes = R.string.delivery_basket_changed_local_button,
                                negativeButtonRes = R.string.delivery_basket_changed_remote_button,
                                onPositive = { saveBasket(localPointId, localBasket) },
                                onNegative = { saveBasket(remotePointId, remoteBasket) },
                                cancelable = false
                            ))
                        }
                    }
                }
            }
        }else{
            runIfJobNotActive(sendJob) {

                // This branch reports its loading, success or failure through _screenEvents, which
                // screenEvents exposes.
                sendJob = launchLoadableStateJobWithDefaults(_screenEvents) {
                    basketInteractor.updateBasketWithCheckLocal()
                }

            }

        }
    }

    /**
     * This job is not stored in sendJob, so a save does not block a later send or refresh.
     */
    private fun saveBasket(pointId: Long, basket: List<DeliveryBasketGood>) {
        launchJobWithDefaults {
            basketInteractor.saveBasketAndPointId(basket, pointId)
        }
    }
}
