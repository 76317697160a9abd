package com.zalderia.staff.database.room.tables.brinovex

import com.zalderia.staff.domain.models.brinovex.RalneLorCategory

data class DatabaseRalneLorCategory(
    val id: Long,
    val title: String,
    val priority: Int,
) {
    constructor(ralneLor: RalneLorCategory) : this(
        ralneLor.id,
        ralneLor.title,
        ralneLor.priority
    )

    /**
     * Fields are passed positionally, so this relies on RalneLorCategory's parameter order.
     */
    fun toDomain(): RalneLorCategory {
        return RalneLorCategory(id, title, priority)
    }
}
