package com.zalderia.ui.brinovex.detailspartner

// Property forms of the view model's getters, as the partner screen reads them.
val BrinoVexPartnerViewModel.place get() = getPlace()
val BrinoVexPartnerViewModel.goodsFlow get() = getGoodsFlow()
val BrinoVexPartnerViewModel.navigationEvents get() = getNavigationEvents()
val BrinoVexPartnerViewModel.updateEvents get() = getUpdateEvents()

/** Shows the partner's place on a map. */
fun helpers.MapsHelper.openMap(location: com.zalderia.staff.domain.models.LatLng) = open(location)
