/*
 * Converts parking purchase responses and ticket responses into domain results and tickets. Dates
 * arrive as text and are parsed through parseSpacedDateTime. An unparsed purchase exit time falls
 * back to fifteen minutes from now, while an unparsed ticket entry or exit date falls back to the
 * epoch. Tariffs arrive as groups of items and are flattened into one list.
 */
package app.mapper

import app.mapper.DateUtils.parseSpacedDateTime
import com.zalderia.staff.domain.models.parking.BuyTicketByStarsResult
import com.zalderia.staff.domain.models.parking.BuyTicketResult
import com.zalderia.staff.domain.models.parking.ParkingTicket
import ticket.model.BuyTicketByStarsResponse
import ticket.model.BuyTicketResponse
import ticket.model.ParkingTicketResponse
import java.util.Calendar
import java.util.Date

/**
 * Reads the clock on every call, so each purchase result without a parsable exit time gets now
 * plus 15 minutes at mapping time; for example, a response mapped at 10:00 gets 10:15.
 */
private fun defaultExitTime(): Date {
    return Calendar.getInstance().run {
        add(Calendar.MINUTE, 15)
        time
    }
}

fun BuyTicketByStarsResponse.toBuyTicketByStarsResult(): BuyTicketByStarsResult {
    val date = parseSpacedDateTime(exitTo) ?: defaultExitTime()

    return BuyTicketByStarsResult(
        state = state ?: "",
        spent = spent ?: 0.0,
        exitDate = date
    )
}

fun BuyTicketResponse.toBuyTicketResult(): BuyTicketResult {
    val date =
        parseSpacedDateTime(exitTo) ?: defaultExitTime()

    return BuyTicketResult(
        rrn = rrn,
        state = state,
        errorCode = errorCode,
        spent = spent,
        earned = earned,
        leftToPay = leftToPay,
        needSmsConfirm = needSmsConfirm,
        exitDate = date
    )
}

fun ParkingTicketResponse.toParkingTicket(ticketNumber: String): ParkingTicket {
    // Date(0) is the epoch, not now, so unlike the purchase results, a ticket with no parsable
    // entry or exit date gets that fixed time.
    val inDate = entryDate?.let { parseSpacedDateTime(it) } ?: Date(0)
    val outDate = exitDate?.let { parseSpacedDateTime(it) } ?: Date(0)

    return ParkingTicket(
        status = ParkingTicket.convertStatus(status),
        number = ticketNumber,
        entryDate = inDate,
        exitDate = outDate,
        price = sum ?: 0.0,
        priceStars = sumStars ?: 0.0,
        tariffs = tariffs?.flatMap {
            // A null group or a null item list adds nothing, but a null item inside a list still
            // produces a Tariff with empty or zero fields.
            it?.items?.map { tariffItem ->
                ParkingTicket.Tariff(
                    name = tariffItem?.itemName ?: "",
                    count = tariffItem?.count ?: 0,
                    time = tariffItem?.itemTime ?: 0.0,
                    price = tariffItem?.itemPrice ?: 0.0,
                    priceStars = tariffItem?.itemPriceStars ?: 0.0
                )
            } ?: listOf()
        } ?: listOf()
    )
}

/** Callers map parking responses through the object form. */
object ParkingMapper {
    fun toBuyTicketResult(response: BuyTicketResponse): BuyTicketResult = response.toBuyTicketResult()
    fun toBuyTicketByStarsResult(response: BuyTicketByStarsResponse): BuyTicketByStarsResult =
        response.toBuyTicketByStarsResult()
    fun toParkingTicket(response: ParkingTicketResponse, ticketNumber: String): ParkingTicket =
        response.toParkingTicket(ticketNumber)
}
