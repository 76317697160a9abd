/*
 * Exposes the order screen's streams as extension properties on DeliveryOrderViewModel. Each
 * getter calls the matching view model method on every read, so observers get whatever flow that
 * method returns.
 */
package com.zalderia.ui.delivery.makingorder

import com.zalderia.staff.domain.models.extrapayment.BankCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// The order screen's streams under the names its observers read.

internal val DeliveryOrderViewModel.priceButtonFlow: Flow<PriceButtonState> get() = getPriceButtonFlow()
internal val DeliveryOrderViewModel.bankCardsStateFlow: Flow<List<BankCard>> get() = getBankCardsStateFlow()
internal val DeliveryOrderViewModel.canPayFlow: Flow<Boolean> get() = getCanPayFlow()
internal val DeliveryOrderViewModel.selectedBankCardFlow: Flow<BankCard?> get() = getSelectedBankCardFlow()
internal val DeliveryOrderViewModel.cardCountFlow: Flow<Int> get() = getCutleryCountFlow()
internal val DeliveryOrderViewModel.chipListStateFlow: Flow<DeliveryOrderViewModel.UiChipListWithChecked> get() = getTimeChipsFlow()
/**
 * Unlike the others this one is a StateFlow, so callers can read the current pair as well as
 * collect it; the pair may be null.
 */
internal val DeliveryOrderViewModel.selectedDateAndTimeFlow: StateFlow<Pair<Int, Int>?> get() = getSelectedDateAndTimeFlow()
