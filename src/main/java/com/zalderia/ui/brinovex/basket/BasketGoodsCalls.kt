package com.zalderia.ui.brinovex.basket

import app.basket.BasketAdapter
import app.basket.BasketItem
import app.home.navigation.NavigationRouter

/** The basket screen's states; the view model names them BasketScreen. */
typealias BasketScreen = BasketGoodsViewModel.Type

// The forms the basket screen reads its view model by.
val BasketGoodsViewModel.basketItems get() = getBasketItems()
val BasketGoodsViewModel.btnPriceState get() = stateBtnPrice
val BasketGoodsViewModel.BtnPriceState.state get() = getState()
val BasketGoodsViewModel.BtnPriceState.stateScreen get() = getStateScreen()

fun BasketAdapter.setItems(items: List<BasketItem>) = submitList(items)

/** The subscription offered in the basket: its tariffs, with no id. */
fun NavigationRouter.navigateWithDelay() = openBrinoVexSubscription()
