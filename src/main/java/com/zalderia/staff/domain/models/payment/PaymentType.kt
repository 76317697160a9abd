package com.zalderia.staff.domain.models.payment

/**
 * Renaming a constant changes name() and valueOf(). Reordering changes ordinal().
 */
enum class PaymentType {
    IN_RETAIL_POINT,
    SBP_QR,
    BINDING_SBP_QR,
    COURIER_CARD, // платеж картой курьеру
    COURIER_CASH, // платеж наличными курьеру
    BINDING, // Связка
    GOOGLE, // Google Pay
    NEW_CARD, // Новая карта
}
