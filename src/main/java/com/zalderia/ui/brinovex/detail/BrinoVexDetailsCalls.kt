package com.zalderia.ui.brinovex.detail

import app.analytics.events.AnalyticsTracker
import app.analytics.events.BrinoVexEvent
import com.zalderia.analytics.model.RalneLorParams
import com.zalderia.staff.domain.models.LatLng
import com.zalderia.ui.widgets.motion_layout.PriceButtonMotionLayout
import helpers.MapsHelper
import offers.RuleAdapter

// The forms the offer details screen calls its view model and helpers by.
val BrinoVexDetailsViewModel.events get() = getEvents()
val BrinoVexDetailsViewModel.basketCount get() = getBasketCount()
val BrinoVexDetailsViewModel.partnerGoods get() = partnerGoodsFlow
val BrinoVexDetailsViewModel.goodsByType get() = goodsByTypeFlow

fun BrinoVexDetailsViewModel.addToBasket() = addItemToBasket()
fun BrinoVexDetailsViewModel.removeFromBasket() = removeItemFromBasket()

/** All goods of the offer's partner are on the partner's screen. */
fun BrinoVexDetailsViewModel.openAllPartnerGoods() = openPartner()

fun AnalyticsTracker.track(event: BrinoVexEvent, params: RalneLorParams) = trackRalneLor(event, params)

fun MapsHelper.execute(location: LatLng) = open(location)

fun PriceButtonMotionLayout.setPrice(value: Double) { price = value }
fun PriceButtonMotionLayout.setCount(value: Int) { count = value }

fun RuleAdapter.update(rules: List<String>) = submitList(rules)
