package com.zalderia.ui.delivery.goodslist

import androidx.lifecycle.LiveData
import app.data.LoadState
import com.zalderia.ui.widgets.payments.PriceButton
import kotlinx.coroutines.flow.Flow

/** The goods that match the search query. */
internal val DeliveryGoodsListViewModel.filteredGoods: Flow<List<UiDeliveryGood.GoodItem>>
    get() = getFilteredGoods()

internal val DeliveryGoodsListViewModel.deliveryPartnerInfo: Flow<DeliveryGoodsListViewModel.UiStateDeliveryPartnerInfo>
    get() = uiStateDeliveryPartnerInfoFlow()

internal val DeliveryGoodsListViewModel.goodsAndCategories: Flow<List<UiDeliveryGood>>
    get() = goodsAndCategoriesFlow()

/** The state of the basket update behind the arrange button. */
internal val DeliveryGoodsListViewModel.dialogEvents: LiveData<LoadState>
    get() = basketLoadStateLiveData

/** The state of the catalog load behind the list and its placeholder. */
internal val DeliveryGoodsListViewModel.snackbarEvents: LiveData<LoadState>
    get() = catalogLoadStateLiveData

internal val DeliveryGoodsListViewModel.showPaymentButton: Flow<Boolean>
    get() = needToShowPaymentBtn

internal fun PriceButton.showLoading() = showLoader()

internal fun PriceButton.hideLoading() = hideLoader()
