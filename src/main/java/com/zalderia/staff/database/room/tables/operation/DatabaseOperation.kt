/*
 * Room row for a money operation that converts both ways with the domain Operation, copying the
 * same ten fields in the same order.
 */
package com.zalderia.staff.database.room.tables.operation

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zalderia.staff.domain.models.operation.Operation

/**
 * The amounts are kept as the text the server sent; id is the server's operation id, internalId
 * the row key.
 */
@Entity(tableName = "operationTable")
data class DatabaseOperation(
    @PrimaryKey(autoGenerate = true)
    val internalId: Long? = null,
    val place: String?,
    val dateOperation: String?,
    val amountEarn: String?,
    val amountSpend: String?,
    val type: String?,
    val state: String?,
    val amount: String?,
    val extraAmount: String?,
    val id: String?
) {
    /**
     * Passes internalId on, so a null lets Room generate a new key while a set one targets that
     * existing row.
     */
    constructor(operation: Operation) : this(
        operation.internalId,
        operation.place,
        operation.dateOperation,
        operation.amountEarn,
        operation.amountSpend,
        operation.type,
        operation.state,
        operation.amount,
        operation.extraAmount,
        operation.id
    )

    /**
     * Positional arguments: the order must match Operation's parameters, because most are String?
     * and a swap would compile silently.
     */
    fun toDomain(): Operation = Operation(
        internalId, place, dateOperation, amountEarn, amountSpend, type, state, amount, extraAmount, id
    )
}
