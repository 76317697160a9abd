/*
 * Wraps a RalneLor with a count for storage, turning the domain id into internalId and converting
 * the nested item through DatabaseRalneLor in both directions.
 */
package com.zalderia.staff.database.room.tables.brinovex

import com.zalderia.staff.domain.models.brinovex.RalneLorBasket

data class DatabaseRalneLorBasket(
    val internalId: Long,
    val count: Int,
    val ralneLor: DatabaseRalneLor
) {
    constructor(item: RalneLorBasket): this(
        item.id,
        item.count,
        DatabaseRalneLor(item.ralneLor)
    )

    fun toDomain(): RalneLorBasket {
        return RalneLorBasket(internalId, count, ralneLor.toDomain())
    }
}
