/*
 * Lists three basket kinds; @Keep keeps the constant names intact when code is shrunk.
 */
package com.zalderia.ui.payments.draft

import androidx.annotation.Keep

@Keep
enum class BasketTypes {
    HOT_OFFERS, TARIFF, BOOKING
}
