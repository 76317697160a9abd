/*
 * Implements ParkingRepository with no state of its own. Each method builds one request for
 * BmsSdk.referralService, runs it inside BaseRepository's executeApiCall, and hands the raw
 * response to ParkingMapper to produce the domain result. The calls are independent, so they need
 * no set order.
 */
package app.parking

import app.mapper.ParkingMapper
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.domain.models.parking.BuyTicketByStarsResult
import com.zalderia.staff.domain.models.parking.BuyTicketResult
import com.zalderia.staff.domain.models.parking.ParkingTicket
import ticket.model.TicketRequest

class ParkingRepositoryImpl : BaseRepository(), ParkingRepository {

    override suspend fun buyTicket(
        ticket: ParkingTicket,
        carsChargingAutomatically: Boolean
    ): BuyTicketResult {
        val response = executeApiCall {
            // Only the ticket number is taken from the ticket, and carsChargingAutomatically
            // becomes the request's isExtraPayment flag.
            BmsSdk.referralService.buyTicket(
                TicketRequest(
                    isExtraPayment = carsChargingAutomatically,
                    ticketNumber = ticket.number
                )
            )
        }
        return ParkingMapper.toBuyTicketResult(response)
    }

    override suspend fun buyTicketByStars(
        ticket: ParkingTicket
    ): BuyTicketByStarsResult {
        val response = executeApiCall {
            BmsSdk.referralService.buyTicketByStars(
                TicketRequest(
                    isExtraPayment = false,
                    ticketNumber = ticket.number
                )
            )
        }
        return ParkingMapper.toBuyTicketByStarsResult(response)
    }

    override suspend fun getParkingTicket(ticketCode: String): ParkingTicket {
        val response = executeApiCall {
            BmsSdk.referralService.getParkingTicket(ticketCode)
        }
        // The requested code is passed to the mapper along with the response.
        return ParkingMapper.toParkingTicket(response, ticketCode)
    }

}
