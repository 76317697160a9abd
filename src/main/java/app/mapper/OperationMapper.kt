/*
 * Converts operation responses and their bills into domain models. Operations copy every field as
 * it is, while bills and their goods replace missing values with empty or zero defaults.
 */
package app.mapper

import app.operation.OperationBillResponse
import app.operation.OperationResponse
import com.zalderia.staff.domain.models.operation.Operation
import com.zalderia.staff.domain.models.operation.OperationBill

/**
 * Fields are copied without fallbacks.
 */
fun OperationResponse.toOperation(): Operation {
    return Operation(
        place = place,
        dateOperation = dateOperation,
        amountEarn = amountEarn,
        amountSpend = amountSpend,
        type = type,
        state = state,
        amount = amount,
        extraAmount = extraAmount,
        id = id
    )
}

/**
 * A missing name, price or count becomes "", 0.0 or 0, so a partly filled good still yields a
 * usable entry.
 */
private fun OperationBillResponse.Good.toOperationBillGood(): OperationBill.Good{
    return OperationBill.Good(
        name = name ?: "",
        price = price ?: 0.0,
        count = count ?: 0
    )
}

/**
 * A missing goods list gives an empty list; missing entries are skipped.
 */
fun OperationBillResponse.toOperationBill(): OperationBill {
    return OperationBill(
        goods = goods?.mapNotNull { it?.toOperationBillGood() } ?: listOf(),
        receiptLink = receiptLink ?: ""
    )
}
