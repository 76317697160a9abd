/*
 * Backs a delivery goods screen for one retail point, given by retailPointId, by turning catalog
 * goods and basket contents into a list of category headers and good rows, plus search results,
 * delivery info, payment-button visibility and load states. Catalog sync and delivery-property
 * refresh start from init, and goods and basket streams come from injected use cases. Each good
 * row holds callbacks that feed back into the view model for navigation, basket changes or a
 * confirmation dialog. Category names, the checked category, the basket-enabled flag and
 * navigation events live in mutable state that is exposed read-only.
 */
package com.zalderia.ui.delivery.goodslist

import app.analytics.events.AnalyticsTracker
import app.analytics.events.MainScreenEvent
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.delivery.DeliveryOrder.DeliveryType
import com.zalderia.staff.domain.models.delivery.DeliveryPoint
import com.zalderia.staff.domain.models.delivery.DeliveryPoint.PointType
import com.zalderia.staff.domain.models.delivery.DeliveryTimeProperties
import app.ui.delivery.UiDeliveryInfoData
import app.delivery.DeliveryBasketUc
import app.delivery.DeliveryOrderUc
import app.delivery.DeliveryUc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.data.LoadState
import org.koin.core.component.inject
import app.viewmodel.BaseViewModel
import app.viewmodel.Event as UiEvent
import app.viewmodel.UiEvent as UiMessage

class DeliveryGoodsListViewModel(private val retailPointId: Long) : BaseViewModel() {
    /**
     * Shared by sendBasketAndPointId and updateBasketWithCheckLocal, so each of them checks the
     * other's job through runIfJobNotActive before starting.
     */
    private var basketJob: Job? = null
    private val goodsRepository: DeliveryUc by inject()
    private val basketInteractor: DeliveryBasketUc by inject()
    private val deliveryInteractor: DeliveryOrderUc by inject()
    private val analytics: AnalyticsTracker by inject()
    private val searchQuery = MutableStateFlow("")

    /**
     * A blank query gives an empty result, not the full catalog. Otherwise matching is a
     * case-insensitive substring test on the name, and goods with a null name never match. For
     * example, "tea" matches "Green Tea" but not "Coffee".
     */
    private val filteredGoodsFlow: Flow<List<UiDeliveryGood.GoodItem>> =
        combine(goodsAndCategoriesFlow(), searchQuery) { goods, query ->
            if (query.isBlank()) return@combine emptyList<UiDeliveryGood.GoodItem>()
            goods.filterIsInstance<UiDeliveryGood.GoodItem>()
                .filter { it.name?.lowercase()?.contains(query.lowercase()) == true }
        }

    private val categoryNames = MutableStateFlow<List<String>>(emptyList())
    /**
     * Emits null while no point in the list has an id equal to retailPointId.
     */
    val retailPoint: Flow<DeliveryPoint?> = goodsRepository.getAllPoints()
        .map { points -> points.firstOrNull { it.id == retailPointId } }
    val timeProperties: Flow<DeliveryTimeProperties?> = deliveryInteractor.getDeliveryTimeProperties()
    val infoList: Flow<List<UiDeliveryInfoData>> = initInfoList()
    private val catalogLoadState = MutableLiveData<LoadState>()
    private val categoryState = MutableStateFlow(UiStateCategory())
    private val basketEnabled = MutableStateFlow<Boolean>(true)
    private val navigationEvents = MutableLiveData<UiEvent<NavigationTarget>>()

    /**
     * Values come from getStartTimeState with nulls dropped. This flow is independent of
     * setSearchQuery.
     */
    val searchQueryFlow: Flow<String> = goodsRepository.getStartTimeState().filterNotNull()

    val hasBasketItems: Flow<Boolean> = basketInteractor.loading.filterNotNull()

    private val basketLoadState = MutableLiveData<LoadState>()

    /**
     * True only when the basket is not empty and the current order's basket point id equals this
     * screen's retailPointId. A null order gives false.
     */
    val needToShowPaymentBtn: Flow<Boolean> =
        combine(basketInteractor.basket, deliveryInteractor.orderFlow()) { basket, order ->
            !basket.isEmpty() && order?.retailPointIdBasket?.toLong() == retailPointId
        }

    val basketSum: Flow<Double> = basketInteractor.totalPrice

    /**
     * Both calls only launch jobs, so construction does not wait for the catalog sync or the
     * delivery-property update.
     */
    init {
        updateCatalog()
        updateTimeProperties()
    }

    // Goods are grouped by the hash of their category name; each group starts with a category header.
    private fun initGoodsAndCategoriesFlow(): Flow<List<UiDeliveryGood>> =
        goodsRepository.getGoodsFlow()
            .combine(basketInteractor.basket) { goods, cart ->
                with(goods.groupBy { it.categories.hashCode() }) {
                    val list = mutableListOf<UiDeliveryGood>()
                    val names = mutableListOf<String>()
                    forEach { (_: Int, items) ->
                        items.firstOrNull()?.run {
                            val categoryName =
                                categories.takeIf { !it.isBlank() } ?: "Разное"
                            list.add(UiDeliveryGood.CategoryItem(categoryName))
                            items.forEach { good ->
                                list.add(
                                    UiDeliveryGood.GoodItem(good,
                                        cart.firstOrNull { it.uniqueId.hashCode() == good._id.hashCode() }?.count
                                            ?: 0,
                                        {
                                            navigationEvents.value =
                                                UiEvent(NavigationTarget.GoodDetails(good._id))
                                        },
                                        {
                                            analytics.trackMainScreen(MainScreenEvent.CLICK_DELIVERY_ADD_GOOD_ON_GOODS_SCREEN)
                                            launchJob {
                                                // The callback gets a null name when the item can be
                                                // added directly. A non-null name is the point that
                                                // currently owns the basket, and the user must
                                                // confirm before the basket is replaced.
                                                basketInteractor.checkRetailPointId { currentRetailPointName ->
                                                    if (currentRetailPointName == null) {
                                                        addItemToBasket(good._id)
                                                    } else {
                                                        showMessageRetailPointUpdate(currentRetailPointName, good._id)
                                                    }
                                                }
                                            }
                                        },
                                        {
                                            analytics.trackMainScreen(MainScreenEvent.CLICK_DELIVERY_REMOVE_GOOD_ON_GOODS_SCREEN)
                                            launchJob { basketInteractor.removeItemFromBasket(good._id) }
                                        })
                                )
                            }
                            names.add(categoryName)
                        }
                    }
                    // Overwritten on every emission. selectDefaultCategory only acts while no
                    // category is checked, so later emissions do not move the user's selection.
                    categoryNames.value = names
                    selectDefaultCategory(names.firstOrNull())
                    list
                }
            }

    fun getFilteredGoods(): Flow<List<UiDeliveryGood.GoodItem>> = filteredGoodsFlow

    fun setSearchQuery(query: String) {
        searchQuery.value = query
    }

    fun goodsAndCategoriesFlow(): Flow<List<UiDeliveryGood>> = initGoodsAndCategoriesFlow()

    companion object

    /**
     * The list has at most one entry, the delivery time, and only for DELIVERY orders with a
     * positive deliveryTime. For example, deliveryTime 40 gives ("40", delivery_min_time). Pickup,
     * other types or null properties give an empty list.
     */
    private fun initInfoList(): Flow<List<UiDeliveryInfoData>> =
        combine(timeProperties, deliveryInteractor.getDeliveryTypeFlow()) { properties, orderDeliveryType ->
            buildList {
                when (orderDeliveryType) {
                    DeliveryType.DELIVERY -> {
                        if (properties != null && properties.deliveryTime > 0) {
                            add(
                                UiDeliveryInfoData(
                                    properties.deliveryTime.toString(),
                                    R.string.delivery_min_time
                                )
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }

    private fun selectDefaultCategory(categoryName: String?) {
        if (categoryState.value.checkedCategory == null && categoryName != null) {
            categoryState.value = categoryState.value.copy(checkedCategory = categoryName)
        }
    }

    fun selectCategory(category: String, isUserScrolling: Boolean) {
        with(categoryState) {
            // Selecting the already-checked category is ignored, so its isUserScrolling flag is
            // left as it was.
            if (category != value.checkedCategory) {
                value = value.copy(
                    checkedCategory = category,
                    isUserScrolling = isUserScrolling
                )
            }
        }
    }

    fun setBasketEnabled(success: Boolean) {
        with(basketEnabled) {
            if (success != value) {
                value = success
            }
        }
    }

    /**
     * The point name is passed as a format argument to the message. Only the positive button adds
     * the good, and it calls with replaceBasket = true. Cancel leaves the basket untouched.
     */
    private fun showMessageRetailPointUpdate(currentRetailPointName: String, newId: String) {
        launch(Dispatchers.Main) {
            postMessage(
                UiMessage.MessagesDialog(
                    titleRes = null,
                    messageRes = R.string.delivery_message_basket_will_be_cleared,
                    messageText = arrayOf<Any>(currentRetailPointName),
                    positiveButtonRes = R.string.ok,
                    negativeButtonRes = R.string.action_cancel,
                    onPositive = { addItemToBasket(newId, replaceBasket = true) },
                    onNegative = {}
                )
            )
        }
    }

    private fun updateTimeProperties() {
        launchJob { goodsRepository.updateDeliveryProperties(retailPointId) }
    }

    private fun addItemToBasket(id: String, replaceBasket: Boolean = false) {
        launchJob(Dispatchers.IO) { basketInteractor.addItemToBasket(id, replaceBasket) }
    }

    /**
     * A null point type, or a FOOD point with a null delivery type, gives isSuccess false. Only
     * FOOD with DELIVERY makes the sum visible. SERVICES ignores the delivery type.
     */
    private fun mapDeliveryInfo(
        pointType: PointType?, deliveryType: DeliveryType?
    ): UiStateDeliveryPartnerInfo = when (pointType) {
        null -> UiStateDeliveryPartnerInfo(false)
        PointType.FOOD -> when (deliveryType) {
            DeliveryType.DELIVERY -> UiStateDeliveryPartnerInfo(
                true, true, R.string.delivery
            )

            DeliveryType.PICKUP -> UiStateDeliveryPartnerInfo(
                true, false, R.string.delivery_method_pickup
            )

            DeliveryType.IN_RETAIL -> UiStateDeliveryPartnerInfo(
                true, false, R.string.order
            )

            DeliveryType.ROOM_DELIVERY -> UiStateDeliveryPartnerInfo(
                true, false, R.string.order
            )

            null -> UiStateDeliveryPartnerInfo(false)
        }

        PointType.SERVICES -> UiStateDeliveryPartnerInfo(
            true, false, R.string.delivery_work_time_title
        )
    }

    /**
     * Emits again when either the point type or the delivery type changes.
     */
    fun uiStateDeliveryPartnerInfoFlow(): Flow<UiStateDeliveryPartnerInfo> =
        combine(deliveryInteractor.getPointTypeState(), deliveryInteractor.getDeliveryTypeFlow()) { pointType, deliveryType ->
            mapDeliveryInfo(pointType, deliveryType)
        }

    fun sendBasketAndPointId() {
        runIfJobNotActive(basketJob) {
            // NonCancellable in the context means the send is not stopped by cancellation of the
            // surrounding work. The job is stored so a second call while it runs is gated.
            basketJob = launchJob(Dispatchers.IO + NonCancellable) {
                basketInteractor.sendBasketAndPointId()
            }
        }
    }

    /**
     * Shows the toast first, then resets the basket interactor's loading value, which feeds
     * hasBasketItems with nulls dropped.
     */
    fun acknowledgeBasketUpdate() {
        postMessage(UiMessage.Toast(R.string.message_basket_updated))
        basketInteractor.resetLoading()
    }

    /**
     * A null name does nothing, including leaving the start time uncleared. Otherwise the dialog
     * is posted and the start time is cleared so the source of searchQueryFlow stops holding it.
     */
    fun showRetailPointOpenInfo(retailPointName: String?) {
        retailPointName?.let {
            postMessage(
                UiMessage.SingleButtonDialog(
                    messageRes = R.string.delivery_retail_point_open_in,
                    messageText = arrayOf<Any>(it),
                    buttonRes = R.string.action_close
                )
            )
            goodsRepository.clearStartTime()
        }
    }

    fun updateBasketWithCheckLocal() {
        runIfJobNotActive(basketJob) {
            // Progress and result of the check go to basketLoadState, which is observed through
            // basketLoadStateLiveData.
            basketJob = launchLoadableStateJob(basketLoadState) {
                basketInteractor.updateBasketWithCheckLocal()
            }
        }
    }

    fun updateCatalog() {
        // Not gated by any job, so repeated calls can start overlapping syncs that all report into
        // catalogLoadState.
        launchLoadableStateJob(catalogLoadState) { goodsRepository.syncRetailPoint(retailPointId) }
    }

    val catalogLoadStateLiveData: LiveData<LoadState> get() = catalogLoadState
    val basketLoadStateLiveData: LiveData<LoadState> get() = basketLoadState

    val categoryNamesFlow: Flow<List<String>> get() = categoryNames
    sealed class NavigationTarget {
        data class GoodDetails(val goodId: String) : NavigationTarget()
    }

    val navigationEventsFlow: LiveData<UiEvent<NavigationTarget>> get() = navigationEvents

    val basketEnabledFlow: Flow<Boolean> get() = basketEnabled
    val categoryStateFlow: Flow<UiStateCategory> get() = categoryState

    /**
     * checkedCategory stays null until the first non-empty category list arrives or the user
     * selects one.
     */
    data class UiStateCategory(
        val checkedCategory: String? = null,
        val isUserScrolling: Boolean = false,
    )

    /**
     * The defaults describe a hidden block: no sum and an empty title resource.
     */
    data class UiStateDeliveryPartnerInfo(
        val isSuccess: Boolean,
        val isSumVisible: Boolean = false,
        @StringRes val infoTitleRes: Int = R.string.empty,
    )

    /**
     * Always builds a DeliveryGoodsListViewModel for the given point, whatever modelClass is asked
     * for. The unchecked cast depends on the caller asking for this class.
     */
    class RetailPointViewModelFactory(
        private val retailPointId: Long
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DeliveryGoodsListViewModel(retailPointId) as T
    }
}
