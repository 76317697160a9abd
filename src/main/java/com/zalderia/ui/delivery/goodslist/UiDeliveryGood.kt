/*
 * Defines the rows of a delivery goods list: a category title row and a good row. A good row is
 * built from a domain `DeliveryGood` plus a quantity and three click callbacks. Equality and
 * hashing cover only the shown data, so two rows with the same data but new lambda instances
 * compare equal.
 */
package com.zalderia.ui.delivery.goodslist

import com.zalderia.staff.domain.models.delivery.DeliveryGood

sealed class UiDeliveryGood {
    data class CategoryItem(val title: String): UiDeliveryGood()
    data class GoodItem(
        val id: Int,
        val name: String,
        val weight: String,
        val imageUrl: String,
        val categories: String,
        val categoriesId: String,
        val price: Double,
        val oldPrice: Double?,
        val discountPercent: Double?,
        val amount: Int,
        val onClick: () -> Unit,
        val onAddClick: () -> Unit,
        val onRemoveClick: () -> Unit
    ) : UiDeliveryGood() {

        /**
         * Maps a domain good to a row. The id is the hash of the domain `_id`, not the `_id`
         * itself. A null weight becomes an empty string. `price` and `oldPrice` are converted to
         * `Double`, and `oldPrice` stays null when absent.
         */
        constructor(
            deliveryGood: DeliveryGood,
            amount: Int,
            onClick: () -> Unit,
            onAddClick: () -> Unit,
            onRemoveClick: () -> Unit
        ) : this (
            id = deliveryGood._id.hashCode(),
            name = deliveryGood.name,
            weight = deliveryGood.weight ?: "",
            imageUrl = deliveryGood.imageUrl,
            categories = deliveryGood.categories,
            categoriesId = deliveryGood.categoriesId,
            price = deliveryGood.price.toDouble(),
            oldPrice = deliveryGood.oldPrice?.toDouble(),
            discountPercent = deliveryGood.discountPercent,
            amount = amount,
            onClick = onClick,
            onAddClick = onAddClick,
            onRemoveClick = onRemoveClick
        )

        // The click callbacks take no part in equality.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Requires the exact same runtime class. A null `other` gives a null `javaClass`, so
            // it returns false here before the cast.
            if (GoodItem::class.java != other?.javaClass) return false
            other as GoodItem
            if (id != other.id) return false
            if (name != other.name) return false
            if (weight != other.weight) return false
            if (imageUrl != other.imageUrl) return false
            if (categories != other.categories) return false
            if (categoriesId != other.categoriesId) return false
            if (price != other.price) return false
            if (oldPrice != other.oldPrice) return false
            if (discountPercent != other.discountPercent) return false
            return amount == other.amount
        }

        /**
         * Folds the same fields that `equals` compares, multiplying by 31 at each step, which
         * keeps equal rows hashing alike. Null `oldPrice` or `discountPercent` contributes 0.
         */
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + name.hashCode()
            result = 31 * result + weight.hashCode()
            result = 31 * result + imageUrl.hashCode()
            result = 31 * result + categories.hashCode()
            result = 31 * result + categoriesId.hashCode()
            result = 31 * result + price.hashCode()
            result = 31 * result + (oldPrice?.hashCode() ?: 0)
            result = 31 * result + (discountPercent?.hashCode() ?: 0)
            // `amount` takes part in equality and hash, so changing only the quantity makes the
            // row compare unequal to its previous state.
            result = 31 * result + amount
            return result
        }
    }
}
