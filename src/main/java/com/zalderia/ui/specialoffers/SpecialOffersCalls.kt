package com.zalderia.ui.specialoffers

import app.analytics.events.AnalyticsTracker
import app.analytics.events.SpecialOffersEvent
import app.mapper2.ParamsMapper
import com.zalderia.analytics.model.SpecialOffersItemParams
import com.zalderia.staff.domain.models.specialoffers.SpecialOffersItem

fun AnalyticsTracker.track(event: SpecialOffersEvent, params: SpecialOffersItemParams) =
    trackSpecialOffersItem(event, params)

/** The analytics parameters of the offer shown on its own screen. */
fun ParamsMapper.toParamsOfDetail(offer: SpecialOffersItem) = toSpecialOffersItemParams(offer)
