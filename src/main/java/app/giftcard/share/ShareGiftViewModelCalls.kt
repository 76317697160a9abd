package app.giftcard.share

import app.viewmodel.BaseViewModel
import com.zalderia.staff.domain.models.card.Card

/** The e-mail the user has given, or an empty one. */
val BaseViewModel.email: String get() = getEmail()

/** The loaded card fills the e-mail field. */
fun ShareGiftViewModel.initEmail(card: Card?) = onCardLoaded(card)
