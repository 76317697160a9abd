/*
 * Holds a bookable room as read-only data nested in three levels: a room lists its tariffs, each
 * tariff lists placement variants, and each variant lists placements with their own price, kind,
 * capacity and age bounds. Except for the kind enum, the classes have no behaviour and are not
 * data classes, so their instances compare by reference. Prices are nullable BigDecimal values.
 */
package com.zalderia.staff.domain.models.booking.room

import java.math.BigDecimal

/**
 * Модель номера
 */

class BookingRoom(
    val id: BookingRoomId,
    val name: String?,
    val description: String?,
    val sizeMetre: Int?,
    val roomsQuantity: Int?,
    val amenities: List<BookingAmenity>,
    val preferences: List<BookingPreference>,
    val images: List<String>,
    val kind: String?,
    val occupancy: Int?,
    val minPrice: BigDecimal?,
    val tariffList: List<BookingTariff>
) {

    /**
     * Тариф номера
     */
    class BookingTariff(
        val code: BookingTariffCode,
        val name: String?,
        val description: String?,
        val icon: String?,
        val promo: Boolean,
        val placementsVariants: List<BookingPlacementsVariant>
    ) {}

    /**
     * Вариант размещения в тарифе
     */
    class BookingPlacementsVariant(
        val code: BookingPlacementsVariantId,
        val price: BigDecimal?,
        val pricePlusDiscount: BigDecimal?,
        val placements: List<BookingPlacement>
    ) {}

    /**
     * Размещение в варианте тарифа
     */
    class BookingPlacement(
        val index: BookingPlacementIndex,
        val code: BookingPlacementCode,
        val price: BigDecimal?,
        val pricePlusDiscount: BigDecimal?,
        val kind: BookingPlacementKind?,
        val capacity: Int?,
        val minAge: Int?,
        val maxAge: Int?
    )


    /**
     * Типы размещения
     */
    enum class BookingPlacementKind(val kind: String) {
        /**
         * Each constant matches by its text value, not its name, and the text of
         * EXTRA_CHILD_WITHOUT_BED differs from its name.
         */
        ADULT("adult"),
        CHILD("child"),
        EXTRA_ADULT("extra_adult"),
        EXTRA_CHILD("extra_child"),
        EXTRA_CHILD_WITHOUT_BED("child_band_without_bed");

        companion object {
            /**
             * Returns the first constant whose text equals the argument exactly, with case
             * counted; null or an unknown text gives null, so "child" gives CHILD and "Child"
             * gives null.
             */
            fun findByText(text: String?): BookingPlacementKind? {
                return values().find {
                    it.kind == text
                }
            }
        }
    }

    /**
     * Удобство номера
     */
    class BookingAmenity(
        val categoryCode: Int,
        val categoryName: String?,
        val kind: String?,
        val name: String?,
        val iconPosition: Int?
    ) {}

    /**
     * Предпочтение по номеру
     */
    class BookingPreference(
        val categoryCode: Int,
        val categoryName: String?,
        val code: Int?,
        val name: String?
    ) {
    }
}
