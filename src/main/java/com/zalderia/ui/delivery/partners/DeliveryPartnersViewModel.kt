/*
 * Backs the delivery partners screen by turning repository flows into screen state, point list
 * items and one-shot navigation and message events. The toolbar, title and address state comes
 * from combining the current order with the chosen point type, and that same step can push Empty
 * into messageEvents. Each point becomes a list item whose click stores the point id on the order
 * and then asks the screen to open that point's goods list. The basket, catalog sync and point
 * refresh actions each hand their work to a repository call.
 */
package com.zalderia.ui.delivery.partners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import com.zalderia.staff.domain.models.delivery.DeliveryPoint
import delivery.points.ui.UiDeliveryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.core.component.inject
import app.data.LoadState
import app.delivery.DeliveryBasketUc
import app.delivery.DeliveryOrderUc
import app.delivery.DeliveryUc
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import app.viewmodel.UiEvent

class DeliveryPartnersViewModel : BaseViewModel() {

    data class UiStateDeliveryPartners(
        val address : String? = null,
        val toolbarTextRes : Int = R.string.empty,
        val titleTextRes : Int? = null
    )

    /**
     * Each repository is resolved lazily through Koin on first access.
     */
    private val partnersRepository : DeliveryUc by inject()
    private val orderRepository : DeliveryOrderUc by inject()
    private val basketRepository : DeliveryBasketUc by inject()

    private val _messageEvents = MutableLiveData<LoadState>()
    val messageEvents : LiveData<LoadState> = _messageEvents

    private val viewModeState = MutableStateFlow(ViewMode.LIST)

    /**
     * Each emitted list is rebuilt in full, so every item gets a new click callback bound to its
     * own point id.
     */
    val points : Flow<List<UiDeliveryPoint>> =
        partnersRepository.getPointsByTypeFlow().map { list ->
            list.map { point ->
                UiDeliveryPoint(point) {
                    saveRetailPointIdAndNext(point.id)
                }
            }
        }

    /**
     * distinctUntilChanged passes a value on only when it differs from the previous one.
     */
    val hasBasketItems : Flow<Boolean> = basketRepository.loading.distinctUntilChanged()

    private val _navigationEvents = MutableLiveData<Event<Action>>()
    val navigationEvents : LiveData<Event<Action>> = _navigationEvents

    /**
     * combine emits nothing until both source flows have emitted once, then builds a fresh state
     * each time either emits. Because createUiState sets LiveData.value, which Android allows only
     * on the main thread, this flow has to be collected on main.
     */
    fun uiStateDeliveryPartnersFlow() : Flow<UiStateDeliveryPartners?> =
        combine(orderRepository.orderFlow(), orderRepository.getPointTypeState()) { order : DeliveryOrder?, type : DeliveryPoint.PointType? ->
            createUiState(order, type)
        }

    // Reports Empty when no point type or delivery type has been chosen yet.
    private fun createUiState(order : DeliveryOrder?, type : DeliveryPoint.PointType?) : UiStateDeliveryPartners? {

        // Stays null for the two Empty branches, so collectors get a null state rather than
        // a default one.
        var stateData : UiStateDeliveryPartners? = null

        when(type){
            null -> {
                _messageEvents.value = LoadState.Empty
            }
            DeliveryPoint.PointType.FOOD -> {
                // A null order also lands in the null branch through the safe call, so FOOD with
                // no order reports Empty as well.
                when(order?.deliveryType){
                    null -> {
                        _messageEvents.value = LoadState.Empty
                    }
                    DeliveryOrder.DeliveryType.DELIVERY -> {
                        stateData = UiStateDeliveryPartners(
                            address = order?.deliveryAddress?.location,
                            toolbarTextRes = R.string.empty,
                            titleTextRes = R.string.delivery_partners_title_delivery
                        )
                    }
                    DeliveryOrder.DeliveryType.PICKUP -> {
                        stateData = UiStateDeliveryPartners(
                            address = null,
                            toolbarTextRes = R.string.delivery_method_pickup,
                            titleTextRes = R.string.delivery_partners_title_pickup
                        )
                    }
                    DeliveryOrder.DeliveryType.IN_RETAIL -> {
                        stateData = UiStateDeliveryPartners(
                            address = null,
                            toolbarTextRes = R.string.delivery_method_in_retail,
                            titleTextRes = R.string.delivery_partners_title_pickup
                        )
                    }
                    DeliveryOrder.DeliveryType.ROOM_DELIVERY -> {
                        stateData = UiStateDeliveryPartners(
                            address = null,
                            toolbarTextRes = R.string.delivery_method_room,
                            titleTextRes = R.string.delivery_partners_title_pickup
                        )
                    }
                }
            }
            DeliveryPoint.PointType.SERVICES -> {
                // SERVICES ignores the order entirely, and its null title means no title resource
                // is supplied.
                stateData = UiStateDeliveryPartners(
                    address = null,
                    toolbarTextRes = R.string.delivery_method_services,
                    titleTextRes = null
                )
            }
        }
        return stateData
    }

    sealed class Action{
        data class GoodsList(val retailPointId: Long) : Action()
    }

    private fun saveRetailPointIdAndNext(retailPointId: Long) {
        launchJobWithoutErrorHandlerWithDefaults {
            // Navigation comes only after updateOrderId returns, so the goods screen opens with
            // the order already pointing at the chosen retail point.
            orderRepository.updateOrderId(retailPointId)
            // The job runs on its default dispatcher, so the switch to Main is what allows the
            // LiveData value to be set.
            withContext(Dispatchers.Main) {
                _navigationEvents.value = Event(Action.GoodsList(retailPointId))
            }
        }
    }

    enum class ViewMode{
        LIST,
        MAP
    }

    fun onBasketUpdated() {
        postMessage(UiEvent.Toast(R.string.message_basket_updated))
        // The loading state is reset after the toast is posted.
        basketRepository.resetLoading()
    }

    fun resetCatalog() {
        launchJobWithDefaults {
            partnersRepository.syncGoods()
        }
    }

    fun updatePoints() {
        // Passing _messageEvents means refresh results arrive on the same messageEvents channel as
        // the Empty signals from createUiState, so either one can replace the other.
        launchLoadableStateJobWithDefaults(_messageEvents) {
            partnersRepository.updateAllPoints()
        }
    }
}
