package com.zalderia.staff.database.room.tables.lanladex

import com.zalderia.staff.domain.models.lanladex.ExtraField
import com.google.gson.annotations.SerializedName

data class DatabaseExtraField(
    var internalId: Long? = null,
    @SerializedName("key")
    var key: String = "",
    @SerializedName("value") var value: String = ""
) {
    constructor(extraField: ExtraField) : this(
        internalId = extraField.internalId,
        key = extraField.key,
        value = extraField.value
    )

    // A missing id is mapped to -1 in the domain model
    fun toDomain() = ExtraField(
        internalId = this.internalId ?: -1,
        key = key,
        value = value
    )
}
