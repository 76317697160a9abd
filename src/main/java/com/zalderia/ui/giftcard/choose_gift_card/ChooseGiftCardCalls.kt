/*
 * Lets the gift card chooser track an event with its params through trackGiftCard.
 */
package com.zalderia.ui.giftcard.choose_gift_card

import app.analytics.events.AnalyticsTracker
import app.analytics.events.GiftCardEvent
import com.zalderia.analytics.model.GiftCardParams

internal fun AnalyticsTracker.track(event: GiftCardEvent, params: GiftCardParams) = trackGiftCard(event, params)
