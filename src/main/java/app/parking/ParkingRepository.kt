/*
 * Defines the parking operations as suspending calls: buying a ticket with money or with stars,
 * and fetching a ticket by its code.
 */
package app.parking

import com.zalderia.staff.domain.models.parking.BuyTicketByStarsResult
import com.zalderia.staff.domain.models.parking.BuyTicketResult
import com.zalderia.staff.domain.models.parking.ParkingTicket

interface ParkingRepository {
    suspend fun buyTicket(
        ticket: ParkingTicket,
        carsChargingAutomatically: Boolean
    ): BuyTicketResult

    suspend fun buyTicketByStars(
        ticket: ParkingTicket
    ): BuyTicketByStarsResult

    suspend fun getParkingTicket(ticketCode: String): ParkingTicket
}
