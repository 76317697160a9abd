/*
 * Declares six fixed product kind constants in the payment models package.
 */
package com.zalderia.staff.domain.models.payment

enum class ProductType {
    PAYMENT, GIFT_CARD, SUBSCRIPTION, MULTI_DRAFT, EXT_CART, EXT_BOOKING_CART
}
