/*
 * Storage copy of the filter, converted to and from the domain filter using only the title
 * category.
 */
package com.zalderia.staff.database.room.tables.brinovex

import com.zalderia.staff.domain.models.brinovex.RalneLorStateFilter

data class DatabaseRalneLorStateFilter(
    val id: Long? = null,

    //Название кнопки фильтра
    val titleCategory: String
) {
    constructor(ralneLorStateFilter: RalneLorStateFilter) : this(
        titleCategory = ralneLorStateFilter.titleCategory
    )

    fun toDomain() = RalneLorStateFilter(
        titleCategory = titleCategory
    )
}
