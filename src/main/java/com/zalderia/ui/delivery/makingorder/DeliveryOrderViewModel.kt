/*
 * Backs the delivery order form: it merges flows from the injected order, address, basket, price,
 * card and time-slot use cases into the state the screen observes, and writes each user edit back
 * through the order use case. Slot selection runs in a loop. The init block loads the delivery
 * ranges, which are grouped into per-day slot lists. The saved delivery date is then matched to a
 * day and time index, and when nothing matches a default date is written, which feeds the loop
 * again. A payment needs makeOrder to finish first, because it stores the payment form URL that
 * completePayment later sends.
 */
package com.zalderia.ui.delivery.makingorder

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsTracker
import app.analytics.events.DeliveryEvent
import app.analytics.events.PaymentTypeEvent
import app.bankcard.BankCardActivationUc
import app.delivery.DeliveryAddressUc
import app.delivery.DeliveryBasketUc
import app.delivery.DeliveryOrderUc
import app.delivery.DeliveryTimeSlotCalculator
import app.delivery.DeliveryUc
import delivery.address.DeliveryItem
import delivery.address.OrderAddressItem
import delivery.address.OrderNewAddressItem
import app.features.ModuleMenuHelper
import app.features.PaymentFeatureConfig
import app.mapper2.ParamsMapper
import resource.Resource as Res
import app.tariff.units.UiText
import app.text.digitsOnly
import app.usecases.card.CardUc
import app.util2.formatDate
import app.util2.formatIsoDateTime
import app.util2.formatTime
import app.util2.isNowBetweenDates
import app.util2.isSameDay
import app.util2.isSameMinute as isSameTime
import app.mapper.DateUtils.parseDateTime
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import app.viewmodel.UiEvent as UiMessage
import com.zalderia.analytics.model.DeliveryOrderParams
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.delivery.DeliveryAddress
import com.zalderia.staff.domain.models.delivery.DeliveryCompleteOrderResult
import com.zalderia.staff.domain.models.delivery.DeliveryOrder
import com.zalderia.staff.domain.models.delivery.DeliveryOrderResult
import com.zalderia.staff.domain.models.delivery.DeliveryPoint
import com.zalderia.staff.domain.models.delivery.DeliveryRangeProperties
import com.zalderia.staff.domain.models.extrapayment.BankCard
import com.zalderia.staff.domain.models.payment.PaymentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import payment.AvailablePaymentsDelegate
import java.util.Date

/**
 * Dependencies come from Koin through lazy inject delegates, so each one is resolved the first
 * time it is used. isExtraPaymentEnabled and the flow properties touch several of them during
 * construction.
 */
class DeliveryOrderViewModel : BaseViewModel(), KoinComponent {

    /**
     * Price button state. totalPrice comes from the price use case, loaderVisibility from
     * priceButtonVisible, and visibility is true only while the basket is non-empty.
     */
    data class UiPriceButton(
        val totalPrice: Double? = null,
        val loaderVisibility: Boolean = false,
        val visibility: Boolean = false
    ) {
        // The names the price button's binder reads.
        val price: Double? get() = totalPrice
        val visible: Boolean get() = visibility
        val loading: Boolean get() = loaderVisibility
    }

    /**
     * The three job fields hold the last launched job, so that isJobDone can skip a new launch
     * while one is still running.
     */
    private var deliveryTypeJob: Job? = null
    private var makeOrderJob: Job? = null
    private var completePaymentJob: Job? = null
    /**
     * Id of the address shown as checked in the address list; addressItemsOf sets it. Until that
     * list has been built it stays 0, and the entrance, flat and floor updates pass 0 to the
     * address use case.
     */
    private var basketItemsIdsHolder: Long = 0

    private val orderRepository: DeliveryOrderUc by inject()
    private val addressRepository: DeliveryAddressUc by inject()
    private val basketRepository: DeliveryUc by inject()
    private val bankCardBindingRepository: CardUc by inject()
    private val cardBindingRepository: BankCardActivationUc by inject()
    private val priceRepository: DeliveryBasketUc by inject()
    private val deliveryConfig: PaymentFeatureConfig by inject()
    private val featureFlags: ModuleMenuHelper by inject()
    private val timeListRepository: DeliveryTimeSlotCalculator by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val paymentRepository: AvailablePaymentsDelegate by inject()

    /**
     * Text for the selected address or pickup point. It is recomputed whenever the address list,
     * the point list or the order changes, and it emits null when the order or its delivery type
     * is missing.
     */
    val userAddress: Flow<String?> =
        combine(
            addressRepository.addresses,
            basketRepository.getAllPoints(),
            orderRepository.orderFlow
        ) { addressesList, pointsList, order ->
            when (order?.deliveryType) {
                DeliveryOrder.DeliveryType.DELIVERY -> {
                    // A saved address is shown only if its apartment is empty or it is the only
                    // address. For example, with two addresses and a selected one whose apartment
                    // is "12", this emits null. With an empty apartment it emits the address's
                    // location.
                    addressesList.firstOrNull { item ->
                        item.id == order.deliveryAddress?.id
                    }?.takeIf { address -> address.apartment.isEmpty() || addressesList.size == 1 }
                        ?.location
                }

                DeliveryOrder.DeliveryType.PICKUP, DeliveryOrder.DeliveryType.IN_RETAIL -> {
                    // Both pickup and in-retail orders show the basket point as its title and
                    // address text joined by a comma, for example "Central, 5 Main St".
                    pointsList.firstOrNull { item ->
                        item.id == order.retailPointIdBasket?.toLong()
                    }?.let { pointItem ->
                        pointItem.title + ", " + pointItem.address.addressText
                    }
                }

                DeliveryOrder.DeliveryType.ROOM_DELIVERY -> null

                null -> null
            }
        }

    private val events = MutableLiveData<Event<ViewEvent>>()
    private val totalPrice: Flow<Double?> = priceRepository.totalPrice
    /**
     * Built once at construction. asLiveData collects the order flow only while the LiveData has
     * active observers.
     */
    private val commentState: LiveData<String> = initComment().distinctUntilChanged().asLiveData()
    private val ordersResult = MutableLiveData<Event<Res<Unit>>>()
    /**
     * Stays null until the init block loads the ranges. While it is null, the slot map, the chip
     * lists and the selected ids all stay empty or null.
     */
    private val rangeProperties = MutableStateFlow<List<DeliveryRangeProperties>?>(null)

    /**
     * Maps each day id to that day's slot dates, built by the slot calculator from the ranges, the
     * constant 30 and the order's delivery time. Lazily starts on the first collector and keeps
     * running in viewModelScope. saveDeliveryDate and saveDeliveryTime read its value
     * synchronously, so before anything collects it their saves do nothing.
     */
    private val timeListsMapFlow: StateFlow<Map<Int, List<Date>>?> = combine(
        rangeProperties,
        orderRepository.timeProperties
    ) { ranges, timeProperties ->
        if (ranges != null && timeProperties != null) {
            timeListRepository.groupSlotsByDay(ranges, 30, timeProperties.deliveryTime)
        } else {
            null
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, initialValue = null)

    /**
     * True only once the time properties, the total price and the delivery type are all non-null.
     */
    private val canPay: Flow<Boolean> = combine(
        orderRepository.timeProperties,
        totalPrice,
        orderRepository.deliveryType
    ) { timeProperties, price, deliveryType ->
        timeProperties != null && price != null && deliveryType != null
    }

    /**
     * These initializers run in declaration order. They read timeListsMapFlow and rangeProperties,
     * which must therefore be declared above them.
     */
    private val chipListState: StateFlow<Pair<Int, Int>?> = initSelectedDateAndTimeIds()
    private val dateChips: Flow<List<UiDateChip>> = initDateList()
    private val timeChips: Flow<UiChipListWithChecked> = initTimeListWithChecked()
    private val deliveryComment: Flow<String?> = basketRepository.getStartTimeState().distinctUntilChanged()
    private val loadingState: Flow<Boolean> = priceRepository.loading.distinctUntilChanged()
    internal val selectedBankCard = MutableStateFlow<BankCard?>(null)
    /**
     * Computed once at construction from the order table id and the extra payment module flag.
     * Later changes to either are not picked up.
     */
    private val isExtraPaymentEnabled: Boolean =
        deliveryConfig.supportsBinding(getOrderTableId()) && featureFlags.hasModule("extraPayment")
    /**
     * Set by makeOrder from the result's form URL, or "" when there is no URL, and sent by
     * completePayment.
     */
    private var paymentUrl = ""
    private val priceButtonVisible = MutableStateFlow(false)
    private val bankCardsResult = MutableLiveData<Event<Res<List<BankCard>>>>()
    private val orderResult = MutableLiveData<Event<Res<DeliveryOrderResult?>>>()
    private val orderResultTemp = MutableLiveData<Event<Res<DeliveryCompleteOrderResult?>>>()

    /**
     * Range loading reports its loading and result state through ordersResult, which the screen
     * reads via getEventsStateFlow. Goods sync runs as a separate job.
     */
    init {
        launchLoadableJobWithDefaults(ordersResult) {
            rangeProperties.value = basketRepository.getDeliveryRanges()
        }

        launchJobWithDefaults { basketRepository.syncGoods() }
    }

    private fun initComment(): Flow<String> =
        orderRepository.orderFlow.map { order -> order?.comment.orEmpty() }

    private fun initTableNumber(): Flow<String> =
        orderRepository.orderFlow.map { order -> order?.tableNumber.orEmpty() }

    /**
     * One chip per map entry, in map order, labelled with the date of the day's first slot. A day
     * with no slots gets an empty label and isAvailable false. Tapping a chip saves that day's
     * first slot as a non-fast delivery.
     */
    private fun initDateList(): Flow<List<UiDateChip>> = timeListsMapFlow.map { timeListsMap ->
        timeListsMap.orEmpty().map { (dayId, dates) ->
            UiDateChip(
                text = UiText.Text(dates.firstOrNull()?.formatDate().orEmpty()),
                isAvailable = dates.isNotEmpty(),
                onClick = { saveDeliveryDate(dayId, false) }
            )
        }
    }

    // Значения из заказа важнее данных карты; данные карты сохраняются в заказ
    private fun initEmail(): Flow<String> =
        combine(bankCardBindingRepository.cards, orderRepository.orderFlow) { cards, order ->
            val cardEmail = cards.firstOrNull()?.email
            val orderEmail = order?.userEmail
            when {
                !orderEmail.isNullOrBlank() -> orderEmail
                // When the order has no email but the first card has one, the card email is
                // emitted and also saved into the order. The order flow then re-emits with that
                // email, and the first branch takes over. Each active collector repeats this save
                // on every emission that reaches this branch.
                !cardEmail.isNullOrBlank() -> {
                    saveUserEmail(cardEmail)
                    cardEmail
                }

                else -> ""
            }
        }

    private fun initUserName(): Flow<String> =
        combine(bankCardBindingRepository.cards, orderRepository.orderFlow) { cards, order ->
            val cardName = cards.firstOrNull()?.firstName
            val orderName = order?.userName
            when {
                !orderName.isNullOrBlank() -> orderName
                // Same precedence as the email: an order name wins, otherwise the first card's
                // name is emitted and written to the order.
                !cardName.isNullOrBlank() -> {
                    saveUserName(cardName)
                    cardName
                }

                else -> ""
            }
        }

    private fun initUserPhone(): Flow<String> =
        combine(bankCardBindingRepository.cards, orderRepository.orderFlow) { cards, order ->
            val cardPhone = cards.firstOrNull()?.phone
            val orderPhone = order?.userPhone
            when {
                !orderPhone.isNullOrBlank() -> orderPhone
                // saveUserPhone passes the value through digitsOnly before storing it. The order
                // can therefore hold a different form of the number than the card phone emitted
                // here, and the next emission shows the stored form.
                !cardPhone.isNullOrBlank() -> {
                    saveUserPhone(cardPhone)
                    cardPhone
                }

                else -> ""
            }
        }

    // Ищет выбранные день и время по сохранённой дате; если не найдены — выбирает значения по умолчанию
    private fun initSelectedDateAndTimeIds(): StateFlow<Pair<Int, Int>?> = combine(
        orderRepository.deliveryDate,
        timeListsMapFlow,
        rangeProperties
    ) { deliveryDate, timeListsMap, ranges ->
        if (timeListsMap == null || ranges.isNullOrEmpty()) return@combine null

        // With no saved date, a default is written and null is emitted. The write makes
        // deliveryDate emit again, and this block re-runs with a date to match.
        if (deliveryDate == null) {
            updateDateAndTime(timeListsMap, ranges)
            return@combine null
        }

        // A date that cannot be parsed gives null and writes no default.
        val date = parseDateTime(deliveryDate) ?: return@combine null

        var dateId = -1
        var timeId = -1
        // A day is matched only by the calendar day of its first slot, and the time by exact
        // minute within that day. For example, a saved 14:30 against day 1 with slots 14:00, 14:30
        // and 15:00 gives the pair (1, 1).
        for ((key, dates) in timeListsMap) {
            if (isSameDay(dates.firstOrNull(), date)) {
                dateId = key
                timeId = dates.indexOfFirst { item -> isSameTime(item, date) }
                break
            }
        }

        // A matched day with no matching time leaves timeId at -1. In that case, as when no day
        // matches, the default date is written again.
        if (dateId >= 0 && timeId >= 0) {
            dateId to timeId
        } else {
            updateDateAndTime(timeListsMap, ranges)
            null
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, initialValue = null)

    /**
     * Only the selected day id is an input, passed through distinctUntilChanged. Picking another
     * time on the same day therefore does not rebuild the time chips.
     */
    private fun initTimeList(): Flow<List<UiDateChip>> = combine(
        rangeProperties,
        timeListsMapFlow,
        chipListState.map { ids -> ids?.first }.distinctUntilChanged()
    ) { rangeList, timeList, id ->
        return@combine timeListItems(rangeList, timeList, id)
    }.distinctUntilChanged()

    /**
     * The checked index is read from chipListState's current value each time the chips are
     * emitted; it is not a combined input. It is -1 when nothing is selected.
     */
    private fun initTimeListWithChecked(): Flow<UiChipListWithChecked> =
        initTimeList().map { chips ->
            UiChipListWithChecked(chips, chipListState.value?.second ?: -1)
        }

    private fun timeListItems(
        rangeList: List<DeliveryRangeProperties>?,
        timeList: Map<Int, List<Date>>?,
        id: Int?
    ): List<UiDateChip> {
        // Returns no chips until the ranges, the slot map and a selected day are all present, or
        // when the selected day has no entry in the map.
        if (rangeList == null || timeList == null || id == null) return emptyList()

        val timeChoiceList = timeList[id] ?: return emptyList()

        // Fast delivery is considered only for day id 0, and only while the current time falls
        // between the first range's start and end.
        val isFastDelivery =
            if (id == 0) isNowBetweenDates(
                rangeList.firstOrNull()?.startTime,
                rangeList.firstOrNull()?.endTime
            ) else false

        return timeChoiceList.mapIndexed { index, date ->
            // при быстрой доставке первый слот показывается как "скоро"
            val isFirstItemHidden = index == 0 && isFastDelivery

            // The click passes isFirstItemHidden, so choosing the "coming soon" chip saves that
            // slot as a fast delivery. Every other chip saves a normal one.
            val text = if (isFirstItemHidden)
                UiText.Res(R.string.coming_soon)
            else
                UiText.Text(date.formatTime() ?: "")

            UiDateChip(
                text = text,
                onClick = { saveDeliveryTime(index, isFirstItemHidden) }
            )
        }
    }

    /**
     * Chooses the default day and saves its first slot. The fast flag comes from whether now lies
     * in the first range.
     */
    private fun updateDateAndTime(
        timeListsMap: Map<Int, List<Date>>,
        rangeProperties: List<DeliveryRangeProperties>,
    ) {

        val isFastDelivery = isNowBetweenDates(
            rangeProperties.firstOrNull()?.startTime,
            rangeProperties.firstOrNull()?.endTime
        )

        // The first map value in iteration order decides. If it has slots, day 0 is chosen;
        // otherwise day 1. For example, an empty first day with slots on the next gives index 1.
        val index: Int = if (timeListsMap.values.firstOrNull()?.isNotEmpty() == true) {
            0
        } else {
            1
        }

        saveDeliveryDate(index, isFastDelivery)
    }

    /*
     *  СОХРАНЕНИЕ ДАННЫХ ЗАКАЗА
     */
    fun saveUserName(name: String) {
        // Each save below is launched on Dispatchers.IO and not awaited by the caller.
        launchJob(Dispatchers.IO) {
            orderRepository.updateUserName(userName = name)
        }
    }

    fun saveUserPhone(phone: String) {
        launchJob(Dispatchers.IO) {
            // Only the result of digitsOnly is stored, not the raw input.
            orderRepository.updateUserPhone(userPhone = phone.digitsOnly())
        }
    }

    fun saveUserEmail(email: String) {
        launchJob(Dispatchers.IO) {
            orderRepository.updateUserEmail(userEmail = email)
        }
    }

    fun saveTableNumber(table: String) {
        launchJob(Dispatchers.IO) {
            orderRepository.updateOrderNumber(orderNumber = table)
        }
    }

    fun saveComment(comment: String) {
        launchJob(Dispatchers.IO) {
            orderRepository.updateOrderComment(orderComment = comment)
        }
    }

    /**
     * Does nothing when the slot map has not been collected yet, when the day id is absent, or
     * when the day has no slots. Otherwise it saves the day's first slot as an ISO date-time.
     */
    private fun saveDeliveryDate(typeId: Int, isFastDelivery: Boolean) {
        val rawTimeList = timeListsMapFlow.value ?: return
        rawTimeList[typeId]?.firstOrNull()?.formatIsoDateTime()
            ?.let { date ->
                launchJob(Dispatchers.IO) {
                    orderRepository.updateDeliveryTime(date, isFastDelivery)
                }
            }
    }

    /**
     * Resolves the slot from the currently selected day in chipListState and the chip index.
     * Nothing is saved when either is missing. get throws for an index outside the day's list.
     */
    private fun saveDeliveryTime(timeId: Int, isFastDelivery: Boolean) {
        val date = timeListsMapFlow.value
            ?.let { map -> chipListState.value?.first?.let { id -> map[id]?.get(timeId) } }
            ?.formatIsoDateTime()

        if (date != null) launchJob(Dispatchers.IO) {
            orderRepository.updateDeliveryTime(date, isFastDelivery)
        }
    }

    /**
     * Activation by bindingId starts only when the previous job has finished. Its loading state
     * and result are posted to bankCardsResult.
     */
    private fun activateBankCard(card: BankCard) {
        if (isJobDone(deliveryTypeJob)) {
            deliveryTypeJob = launchLoadableJobWithDefaults(bankCardsResult) {
                cardBindingRepository.activateCard(card.bindingId)
            }
        }
    }

    /**
     * Cards with an empty paymentSystem are selected without activation. The card object itself is
     * marked selected before it is published.
     */
    fun selectBankCard(card: BankCard) {
        if (card.paymentSystem.isNotEmpty()) activateBankCard(card)
        card.isSelected = true
        selectedBankCard.value = card
    }

    fun addCount() {
        launchJob(Dispatchers.IO) {
            orderRepository.addCutlery()
        }
    }

    fun removeCount() {
        launchJob(Dispatchers.IO) {
            orderRepository.removeCutlery()
        }
    }

    /**
     * postValue lets this be called from any thread. A null address tells the screen to open the
     * map for a new address.
     */
    fun selectAddress(address: DeliveryAddress? = null) {
        events.postValue(
            Event(ViewEvent.Map(address))
        )
    }

    /**
     * With no saved address to edit, the change-location button opens the map for a new one.
     */
    fun showDefaultMessage() = selectAddress()

    /**
     * Updates the saved address with id basketItemsIdsHolder and the order's own address. The two
     * run as independent jobs, with no ordering between them.
     */
    fun updateEntrance(entrance: String) {
        launchJob(Dispatchers.IO) {
            addressRepository.updateEntrance(basketItemsIdsHolder, entrance)
        }

        launchJob(Dispatchers.IO) {
            orderRepository.updateEntranceAddress(entrance)
        }
    }

    fun updateFlat(flat: String) {
        launchJob(Dispatchers.IO) {
            addressRepository.updateFlat(basketItemsIdsHolder, flat)
        }

        launchJob(Dispatchers.IO) {
            orderRepository.updateFlatAddress(flat)
        }
    }

    fun updateFloor(floor: String) {
        launchJob(Dispatchers.IO) {
            addressRepository.updateFloor(basketItemsIdsHolder, floor)
        }

        launchJob(Dispatchers.IO) {
            orderRepository.updateFloorAddress(floor)
        }
    }

    /**
     * True only for the in-retail-point, courier card and courier cash payment types of the
     * selected card. With no card selected it is false.
     */
    fun isQrPaymentType(): Boolean {
        val qrType = selectedBankCard.value?.qrPaymentType
        return qrType == PaymentType.IN_RETAIL_POINT ||
                qrType == PaymentType.COURIER_CARD ||
                qrType == PaymentType.COURIER_CASH
    }

    /**
     * Without a selected card nothing happens, not even analytics. The payment type click is
     * tracked before the job guard, so repeated taps are tracked even while an order job is
     * running.
     */
    fun makeOrder(price: String? = null) {
        val card = selectedBankCard.value ?: return

        analyticsTracker.trackPaymentType(
            event = PaymentTypeEvent.CLICK_APPLY_PAYMENT_TYPE_ON_DELIVERY,
            params = ParamsMapper.toPaymentTypeParams(card.qrPaymentType)
        )
        if (isJobDone(makeOrderJob)) {
            makeOrderJob = launchLoadableJobWithDefaults(orderResult) {
                val order = orderRepository.getDeliveryOrder()
                val address = order.deliveryAddress
                val deliveryType = order.deliveryType

                analyticsTracker.trackDeliveryOrder(
                    DeliveryEvent.CLICK_APPLY_PAYMENT_TYPE_ON_METHODS_SCREEN,
                    params = DeliveryOrderParams(
                        deliveryType = deliveryType?.name,
                        cutleryCount = order.cutleryCount,
                        tableNumber = order.tableNumber,
                        dateAndTime = order.dateAndTime,
                        isFast = order.isFast
                    )
                )

                // для доставки курьером нужны подъезд и квартира
                if ((address == null || address.entrance.isBlank() || address.apartment.isBlank()) &&
                    deliveryType == DeliveryOrder.DeliveryType.DELIVERY
                ) {
                    // A courier delivery whose address is missing, or lacks an entrance or
                    // apartment, yields null without sending the order. paymentUrl keeps its
                    // previous value.
                    return@launchLoadableJobWithDefaults null
                } else {
                    val orderResult: DeliveryOrderResult? =
                        orderRepository.makeOrder(card.qrPaymentType, price)

                    // Stores the form URL for completePayment; a null result or URL leaves it as
                    // "".
                    paymentUrl = orderResult?.formUrl ?: ""
                    return@launchLoadableJobWithDefaults orderResult
                }
            }
        }
    }

    /**
     * The order is the new-address entry first, then the order's address checked, then the rest in
     * list order. For example, addresses with ids 1 and 2 and an order address id of 2 give: new,
     * 2 checked, 1.
     */
    private fun addressItemsOf(
        addresses: List<DeliveryAddress>,
        order: DeliveryOrder?
    ): List<DeliveryItem> {

        val addressItems = mutableListOf<DeliveryItem>(
            OrderNewAddressItem(
                onClicked = {
                    analyticsTracker.trackDeliveryOrder(DeliveryEvent.CLICK_DELIVERY_NEW_ADDRESS_ON_ORDER_SCREEN,params = DeliveryOrderParams(addressesCount = addresses.size))
                    selectAddress()

                }
            )
        )

        val primaryAddress = addresses.firstOrNull { item ->
            item.id == order?.deliveryAddress?.id
        }

        primaryAddress?.let { address ->
            address.id?.let { addressId -> basketItemsIdsHolder = addressId.toLong() }
            addressItems += address.toAddressItem(checked = true)
        }

        val otherItems = addresses
            .filter { it != primaryAddress }
            .map { it.toAddressItem() }

        addressItems += otherItems

        return addressItems
    }

    /**
     * A null id becomes 0. Both tapping and editing open the map with this address.
     */
    private fun DeliveryAddress.toAddressItem(checked: Boolean = false): OrderAddressItem {
        return OrderAddressItem(
            id = id?.toLong() ?: 0,
            location = location,
            entrance = entrance,
            floor = floor,
            apartment = apartment,
            isSelected = checked,
            onClicked = { selectAddress(this) },
            onClickedEdit = { selectAddress(this) }
        )
    }

    /**
     * Chooses which form sections are shown. A null point type hides the form, and so does a food
     * point with no delivery type.
     */
    private fun buildOrderState(
        pointType: DeliveryPoint.PointType?,
        deliveryType: DeliveryOrder.DeliveryType?,
        addressesCount: Int
    ): OrderState = when (pointType) {

        null -> OrderState.HiddenOrderState

        DeliveryPoint.PointType.FOOD -> when (deliveryType) {
            null -> OrderState.HiddenOrderState

            DeliveryOrder.DeliveryType.DELIVERY -> OrderState.VisibleOrderState(
                title = R.string.delivery_address,
                subTitle = R.string.recipient,
                addressEnabled = true,
                numberEnabled = false,
                dateTimeEnabled = false,
                payEnabled = true,
                personCounter = PersonCounterType.CUTLERY,
                addressesCount = when (addressesCount) {
                    0 -> AddressesCount.NO_ONE
                    1 -> AddressesCount.SINGLE
                    else -> AddressesCount.MANY
                }
            )

            DeliveryOrder.DeliveryType.PICKUP -> OrderState.VisibleOrderState(
                title = R.string.delivery_method_pickup,
                subTitle = R.string.recipient,
                addressEnabled = true,
                numberEnabled = false,
                dateTimeEnabled = false,
                payEnabled = true,
                personCounter = PersonCounterType.CUTLERY,
                addressesCount = AddressesCount.HIDE
            )

            DeliveryOrder.DeliveryType.IN_RETAIL -> OrderState.VisibleOrderState(
                title = R.string.delivery_order_to_the_hall,
                subTitle = R.string.guest,
                addressEnabled = false,
                numberEnabled = true,
                dateTimeEnabled = false,
                payEnabled = false,
                personCounter = PersonCounterType.PERSON,
                addressesCount = AddressesCount.HIDE
            )

            DeliveryOrder.DeliveryType.ROOM_DELIVERY -> OrderState.VisibleOrderState(
                title = R.string.delivery_method_room,
                subTitle = R.string.recipient,
                addressEnabled = true,
                numberEnabled = true,
                dateTimeEnabled = true,
                payEnabled = true,
                personCounter = PersonCounterType.PERSON,
                addressesCount = AddressesCount.HIDE
            )
        }

        // Service points ignore the delivery type and show no title or person counter.
        DeliveryPoint.PointType.SERVICES -> OrderState.VisibleOrderState(
            title = null,
            subTitle = R.string.recipient,
            addressEnabled = true,
            numberEnabled = false,
            dateTimeEnabled = false,
            payEnabled = true,
            personCounter = PersonCounterType.NO_COUNTER,
            addressesCount = AddressesCount.HIDE
        )
    }

    fun getCanPayFlow(): Flow<Boolean> {
        return canPay
    }

    fun getCommentFlow(): LiveData<String> {
        return commentState
    }

    fun getCompleteOrderResultFlow(): LiveData<Event<Res<DeliveryCompleteOrderResult?>>> {
        return orderResultTemp
    }

    fun getCutleryCountFlow(): Flow<Int> =
        orderRepository.orderFlow.map { order -> order?.cutleryCount ?: 0 }.distinctUntilChanged()

    /**
     * Carries the loading state and result of the delivery range load started in init.
     */
    fun getEventsStateFlow(): LiveData<Event<Res<Unit>>> = ordersResult

    fun isExtraPaymentEnabledFlag(): Boolean {
        return isExtraPaymentEnabled
    }

    fun getEventsFlow(): LiveData<Event<ViewEvent>> = events

    fun getOrderResultFlow(): LiveData<Event<Res<DeliveryOrderResult?>>> = orderResult

    fun getSelectedDateAndTimeFlow(): StateFlow<Pair<Int, Int>?> = chipListState

    fun getSelectedBankCardFlow(): Flow<BankCard?> = selectedBankCard

    /**
     * Builds a new flow on each call. The loader flag comes from priceButtonVisible, which
     * updateBasketWithCheckLocal sets around the basket update.
     */
    fun getPriceButtonFlow(): Flow<UiPriceButton> =
        combine(totalPrice, priceButtonVisible, priceRepository.basket) {
                price, visibility, basket ->
            UiPriceButton(
                totalPrice = price,
                loaderVisibility = visibility,
                visibility = basket.isNotEmpty()
            )
        }

    /**
     * Each call builds a new LiveData with its own upstream collection, so callers should keep the
     * returned instance. The same holds for the email, name and phone getters.
     */
    fun getTableNumberState(): LiveData<String> =
        initTableNumber().distinctUntilChanged().asLiveData()

    /**
     * The getter builds a fresh flow on every access. The list waits for the first non-null order.
     */
    val uiAddressesFlow: Flow<List<DeliveryItem>>
        get() = combine(
            addressRepository.addresses,
            orderRepository.orderFlow.filter { order -> order != null }
        ) { addresses, order ->
            addressItemsOf(addresses, order)
        }.distinctUntilChanged()

    fun getDateChipsFlow(): Flow<List<UiDateChip>> = dateChips

    /**
     * Also a fresh flow per access. The address count passes through distinctUntilChanged, so
     * edits that keep the count do not rebuild the state.
     */
    val uiOrderStateFlow: Flow<OrderState>
        get() = combine(
            orderRepository.pointType,
            orderRepository.deliveryType,
            addressRepository.addresses.map { addresses -> addresses.size }.distinctUntilChanged()
        ) { pointType, deliveryType, addressesCount ->
            buildOrderState(pointType, deliveryType, addressesCount)
        }

    fun getOrderStateFlow(): Flow<OrderState> = uiOrderStateFlow

    fun getTimeChipsFlow(): Flow<UiChipListWithChecked> = timeChips

    /** A day chip's choice: the day's first slot becomes the delivery time. */
    internal fun saveDeliveryTimeOf(dayId: Int, isFastDelivery: Boolean) = saveDeliveryDate(dayId, isFastDelivery)

    /** A time chip's choice within the selected day. */
    internal fun saveDeliveryDateOf(timeId: Int, isFastDelivery: Boolean) = saveDeliveryTime(timeId, isFastDelivery)

    /**
     * Collecting these can write card values into the order, as described in the init functions
     * they wrap.
     */
    fun getUserEmailState(): LiveData<String> = initEmail().distinctUntilChanged().asLiveData()
    fun getUserNameState(): LiveData<String> = initUserName().distinctUntilChanged().asLiveData()
    fun getUserPhoneState(): LiveData<String> = initUserPhone().distinctUntilChanged().asLiveData()
    fun getDeliveryCommentFlow(): Flow<String> = deliveryComment.filterNotNull()
    fun getBankCardsFlow(): LiveData<Event<Res<List<BankCard>>>> = bankCardsResult

    /**
     * Wraps the available payments flow for the order table id. On each emission it marks, in
     * place, the card whose bindingId equals the selected card's, and clears the flag on every
     * other card.
     */
    fun getBankCardsStateFlow(): Flow<List<BankCard>> =
        BankCardListFlow(paymentRepository.getAvailablePaymentsFlow(getOrderTableId()), this)
            .map { cards ->
                cards.onEach { card -> card.isSelected = card.bindingId == selectedBankCard.value?.bindingId }
            }
            .distinctUntilChanged()

    fun getLoadingFlow(): Flow<Boolean> {
        return loadingState
    }

    private fun getOrderTableId(): String {
        return orderRepository.orderTableId
    }

    private fun setPriceButtonVisible(visible: Boolean) {
        priceButtonVisible.value = visible
    }

    /**
     * Sends the URL stored by the last makeOrder, which is "" if no order has produced one. A new
     * call is ignored while the previous one is still running.
     */
    fun completePayment() {
        if (isJobDone(completePaymentJob)) {
            completePaymentJob = launchLoadableJobWithDefaults(orderResultTemp) {
                orderRepository.completeOrder(
                    paymentUrl
                )
            }
        }
    }

    /**
     * The positive button opens the map for a new address. The negative button sets
     * ClearBasketEvent with setValue, which must run on the main thread.
     */
    fun showMinSumChanged(show: Boolean) {
        if (show) {
            postMessage(
                UiMessage.MessagesDialog(
                    titleRes = null,
                    messageRes = R.string.error_min_sum_changed,
                    positiveButtonRes = R.string.delivery_change_address,
                    negativeButtonRes = R.string.delivery_add_goods,
                    onPositive = { selectAddress() },
                    onNegative = { events.value = Event(ViewEvent.ClearBasketEvent) },
                    onDismiss = null,
                )
            )
        }
    }

    /**
     * Shows the toast and resets the price use case's loading flag.
     */
    fun showBasketUpdated() {
        postMessage(UiMessage.Toast(
            resId = R.string.message_basket_updated
        ))
        priceRepository.resetLoading()
    }

    /**
     * Nothing happens for a null title. The dialog cannot be cancelled, and its button sends
     * DismissEvent. The local basket is cleared right away, without waiting for the dialog.
     */
    fun showRetailPointClosed(retailTitle: String?) {
        if (retailTitle != null) {
            postMessage(UiMessage.SingleButtonDialog(
                messageRes = R.string.delivery_retail_point_is_closed,
                messageText = arrayOf<Any>(retailTitle),
                buttonRes = R.string.action_close,
                onButtonClick = { events.value = Event(ViewEvent.DismissEvent) },
                cancelable = false
            ))
            launchJob { priceRepository.clearLocalBasket() }
        }
    }

    /**
     * The loader is cleared when the update ends, whether it returns normally or fails.
     */
    fun updateBasketWithCheckLocal() {
        launchJobWithDefaults {
            setPriceButtonVisible(true)
            try {
                priceRepository.updateBasketWithCheckLocal()
            } finally {
                setPriceButtonVisible(false)
            }
        }
    }

    /**
     * HIDE is used for every delivery type except courier delivery, which reports the count of
     * saved addresses.
     */
    enum class AddressesCount { HIDE, NO_ONE, SINGLE, MANY }

    /**
     * One-shot screen events wrapped in Event and delivered through getEventsFlow.
     */
    sealed class ViewEvent {
        object DismissEvent : ViewEvent()
        object ClearBasketEvent : ViewEvent()
        data class Map(val address: DeliveryAddress?) : ViewEvent()
    }

    enum class PersonCounterType { PERSON, CUTLERY, NO_COUNTER }

    /**
     * checkedId indexes into list, and -1 means no time is checked.
     */
    data class UiChipListWithChecked(
        val list: List<UiDateChip>,
        val checkedId: Int
    )

    /**
     * isAvailable is false only for date chips whose day has no slots. Time chips keep the default
     * of true.
     */
    data class UiDateChip(
        val text: UiText,
        val isAvailable: Boolean = true,
        val onClick: () -> Unit,
    )

    /**
     * HiddenOrderState hides the form. VisibleOrderState carries string resources and the flags
     * that switch each section on or off.
     */
    sealed class OrderState {
        object HiddenOrderState : OrderState()
        class VisibleOrderState(
            @StringRes val title: Int?,
            @StringRes val subTitle: Int,
            val addressEnabled: Boolean,
            val numberEnabled: Boolean,
            val dateTimeEnabled: Boolean,
            val payEnabled: Boolean,
            val personCounter: PersonCounterType,
            val addressesCount: AddressesCount,
        ) : OrderState()
    }

    companion object
}
