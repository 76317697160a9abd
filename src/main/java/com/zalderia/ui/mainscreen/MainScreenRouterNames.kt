package com.zalderia.ui.mainscreen

import app.home.navigation.NavigationRouter
import com.zalderia.staff.domain.models.giftcard.GiftCard
import com.zalderia.staff.domain.models.news.NewsItem

/**
 * The names MainScreenFragment and MainContentFragment use for the navigations of [NavigationRouter].
 */

fun NavigationRouter.openNewsItem(item: NewsItem) = openNews(item)

fun NavigationRouter.openSpecialOffer(id: Long) = openSpecialOffers(id)

fun NavigationRouter.openStars() = openStarsCatalog()

fun NavigationRouter.openGiftCard(card: GiftCard) = openBonuses(card)

fun NavigationRouter.openCardQr(@Suppress("UNUSED_PARAMETER") cardNumber: String) = openBonusCard()

/** A signed-out user's "create card" leads to the login, where a new phone gets its card. */
fun NavigationRouter.reload() = openAuth()

/** A signed-out user's "already have a card" leads to the login. */
fun NavigationRouter.refresh() = openAuth()
