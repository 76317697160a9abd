package com.zalderia.ui.mainscreen

import com.zalderia.staff.domain.models.specialoffers.SpecialOffersItem
import kotlinx.coroutines.flow.Flow
import specialoffers.SpecialOffersRepository

/** Fetches the offers and stores them; they arrive through [getSpecialOffers]. */
internal suspend fun SpecialOffersRepository.loadOffers() = updateSpecialOffers()

internal fun SpecialOffersRepository.getSpecialOffers(): Flow<List<SpecialOffersItem>> = specialOffers
