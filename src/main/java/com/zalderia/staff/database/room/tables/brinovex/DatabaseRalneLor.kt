package com.zalderia.staff.database.room.tables.brinovex

import com.zalderia.staff.database.room.tables.place.DatabaseAddress
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.brinovex.RalneLorType

data class DatabaseRalneLor(
    val id: Long,

    val images: List<String>,

    val title: String,
    val description: String,
    val categoryId: Long,

    val type: String,
    val customType: String,

    val fromDate: String,
    val toDate: String,

    val price: DatabaseRalneLorPrice,

    val retailPointId: Long,
    val retailPointName: String,
    val address: DatabaseAddress,
    val phones: List<String>,
    val webAddress: String,

    val info: String,

    val bundleIds: List<String>,
    val rules: List<String>,

    val priority: Long,

    val productType: RalneLor.ProductType,
    val moreFromPartner: Int,
) {
    constructor(ralneLor: RalneLor): this (
        ralneLor.id,
        ralneLor.images,
        ralneLor.title,
        ralneLor.description,
        ralneLor.categoryId,
        ralneLor.type.name,
        ralneLor.customType,
        ralneLor.fromDate,
        ralneLor.toDate,
        DatabaseRalneLorPrice(ralneLor.price),
        ralneLor.retailPointId,
        ralneLor.retailPointName,
        DatabaseAddress(ralneLor.address),
        ralneLor.phones,
        ralneLor.webAddress,
        ralneLor.info,
        ralneLor.bundleIds,
        ralneLor.rules,
        ralneLor.priority,
        ralneLor.productType,
        ralneLor.moreFromPartner
    )

    fun toDomain(): RalneLor {
        // The stored name is turned back into a RalneLorType by convertType.
        return RalneLor(
            id,
            images,
            title,
            description,
            categoryId,
            RalneLorType.convertType(type),
            customType,
            fromDate,
            toDate,
            price.toDomain(),
            retailPointId,
            retailPointName,
            address.toDomain(),
            phones,
            webAddress,
            info,
            bundleIds,
            rules,
            priority,
            productType,
            moreFromPartner
        )
    }

    /**
     * Price fields are mutable. actualPrice defaults to 0.0 and the other four default to null, so
     * a no-argument instance can be built.
     */
    data class DatabaseRalneLorPrice(
        var actualPrice: Double = 0.0,
        var oldPrice: Double? = null,
        var benefit: Double? = null,
        var percent: Int? = null,
        var ratio: String? = null
    ) {
        constructor(price: RalneLor.RalneLorPrice) : this(
            price.actualPrice,
            price.oldPrice,
            price.benefit,
            price.percent,
            price.ratio,
        )

        /**
         * Passes the five fields positionally, in the same order as the constructor above, so an
         * actualPrice of 12.5 with a percent of 20 round-trips unchanged.
         */
        fun toDomain(): RalneLor.RalneLorPrice {
            return RalneLor.RalneLorPrice(
                actualPrice,
                oldPrice,
                benefit,
                percent,
                ratio
            )
        }
    }
}
