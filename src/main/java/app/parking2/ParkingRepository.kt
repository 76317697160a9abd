/*
 * Declares suspending calls that buy a parking ticket from a TicketRequest, either plainly or by
 * stars, and fetch one ticket by its id, each returning an ApiResult.
 */
package app.parking2

import api.model.ApiResult
import ticket.model.BuyTicketByStarsResponse
import ticket.model.BuyTicketResponse
import ticket.model.ParkingTicketResponse
import ticket.model.TicketRequest

// Interface definidora do contrato de repositório de estacionamento
interface ParkingRepository {
    suspend fun buyTicket(ticketRequest: TicketRequest): ApiResult<BuyTicketResponse>
    suspend fun buyTicketByStars(ticketRequest: TicketRequest): ApiResult<BuyTicketByStarsResponse>
    suspend fun getParkingTicket(ticketId: String): ApiResult<ParkingTicketResponse>

}
