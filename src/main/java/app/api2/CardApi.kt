/*
 * Retrofit contract for the user's own card and the services tied to it: card lookup, creation and
 * update, operations and bills, balance and salt, feedback, parking tickets and stars. Each method
 * returns a Deferred of a retrofit2 Response, so callers await it and check the HTTP status before
 * reading the body. Deferred return types need a coroutine call adapter on the Retrofit instance
 * that builds this interface.
 */
package app.api2

import api.model.StateResponse
import api.model.StatusResponse
import api.model.TemplateResponse
import api.salt.SaltResponse
import app.card.CardBalanceResponse
import app.card.CardRequest
import app.card.CardResponse
import app.card.CardWithCheckRequest
import app.card.PersonalInfoRequest
import app.feedback.FeedbackRequest
import app.feedback.ServiceCredentials
import app.operation.OperationBillResponse
import app.operation.OperationResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import stars2.EarnStarsRequest
import stars2.StarsBalanceResponse
import stars2.StarsEarnResponse
import ticket.model.BuyTicketByStarsResponse
import ticket.model.BuyTicketResponse
import ticket.model.ParkingTicketResponse
import ticket.model.TicketRequest

interface CardApi {

    @GET("rest/cards/mycard")
    fun getMyCard(): Deferred<Response<CardResponse>>

    @POST("rest/cards")
    fun addCard(
        @Body card: CardRequest
    ): Deferred<Response<CardResponse>>

    /**
     * This call targets rest/user rather than a card path, and its status arrives inside a
     * TemplateResponse envelope.
     */
    @DELETE("rest/user")
    fun deleteUser(): Deferred<Response<TemplateResponse<StatusResponse>>>

    @POST("rest/cards/mycard/pushId")
    fun pushCardId(
        @Body cardId: ServiceCredentials
    ): Deferred<Response<StateResponse>>

    /**
     * The lookup is a PUT with a CardWithCheckRequest body rather than a GET, so the card number
     * travels in the body, not in the URL.
     */
    @PUT("rest/cards/mycard/byCardNum")
    fun findCardByNumber(
        @Body card: CardWithCheckRequest
    ): Deferred<Response<CardResponse>>

    @GET("rest/cards/mycard/operations")
    fun getCardOperations(): Deferred<Response<List<OperationResponse>>>

    /**
     * Retrofit URL-encodes id before putting it in the path, so for example "12/3" becomes 12%2F3.
     */
    @GET("rest/cards/mycard/operations/{id}/bill")
    fun getCardBill(
        @Path("id") id: String
    ): Deferred<Response<TemplateResponse<OperationBillResponse>>>

    /**
     * cardId goes out as a query value, for example ?cardId=42, while the path still names mycard.
     */
    @GET("rest/cards/mycard/balance")
    fun getCardBalance(
        @Query("cardId") cardId: Long
    ): Deferred<Response<CardBalanceResponse>>

    @GET("rest/cards/mycard/salt")
    fun getCardSalt(): Deferred<Response<SaltResponse>>

    @PUT("rest/cards/mycard")
    fun updateCard(
        @Body card: PersonalInfoRequest
    ): Deferred<Response<CardResponse>>

    @POST("rest/feedbacks")
    fun sendFeedback(
        @Body feedback: FeedbackRequest
    ): Deferred<Response<StateResponse>>

    /**
     * The two ticket purchases take the same TicketRequest body and differ only in path and
     * response type.
     */
    @POST("rest/parking/buyTicket")
    fun buyParkingTicket(
        @Body buyTicketRequest: TicketRequest
    ): Deferred<Response<BuyTicketResponse>>

    @POST("rest/parking/buyTicketByStars")
    fun buyParkingTicketByStars(
        @Body buyTicketRequest: TicketRequest
    ): Deferred<Response<BuyTicketByStarsResponse>>

    @GET("rest/parking/ticket/{ticketNumber}")
    fun getParkingTicket(
        @Path("ticketNumber") ticketNumber: String
    ): Deferred<Response<ParkingTicketResponse>>

    @POST("rest/star/earn")
    fun earnStars(
        @Body stars: EarnStarsRequest
    ): Deferred<Response<StarsEarnResponse>>

    @GET("rest/star/balance")
    fun getStarBalance(): Deferred<Response<StarsBalanceResponse>>
}
