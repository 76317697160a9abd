package app.parking2

import api.model.ApiResult
import app.api2.CardApi
import app.network.isSuccessStatus
import app.network.safeApiCall
import com.zalderia.errors.ErrorCode
import ticket.model.BuyTicketByStarsResponse
import ticket.model.BuyTicketResponse
import ticket.model.ParkingTicketResponse
import ticket.model.TicketRequest

// Implementação do repositório de estacionamento
class ParkingRepositoryImpl(
    private val apiService: CardApi // Injeção do serviço de API
) : ParkingRepository {

    override suspend fun buyTicket(ticketRequest: TicketRequest): ApiResult<BuyTicketResponse> {
        // Envolvendo a chamada ao serviço de API com tratamento de erros e resultados
        return safeApiCall {
            apiService.buyParkingTicket(ticketRequest).await()
        }.let { result ->
            if (result is ApiResult.Success) { // verifica se a resposta foi bem-sucedida
                val response = result.data
                // A successful call can still carry a rejected state. The body's code becomes the
                // failure, or the unknown-error code when it is null.
                if (!isSuccessStatus(response.state)) { // verifica se o status não é considerado sucesso
                    // This return exits buyTicket itself, not just the let block.
                    return ApiResult.Failure.ApiError(
                        response.code ?: ErrorCode.UNKNOWN_ERROR.code
                    )
                }
            }
            result // caso contrário, devolve o resultado original
        }
    }


    override suspend fun buyTicketByStars(ticketRequest: TicketRequest): ApiResult<BuyTicketByStarsResponse> {
        // Chamada ao serviço de API para compra de bilhetes com estrelas
        return safeApiCall {
            apiService.buyParkingTicketByStars(ticketRequest).await()
        }.let { result ->
            if (result is ApiResult.Success) {
                val response = result.data
                // Se a resposta não for considerada sucesso, retorna erro da API
                if (!isSuccessStatus(response.state)) {
                    ApiResult.Failure.ApiError(response.code ?: ErrorCode.UNKNOWN_ERROR.code)
                } else result
            } else result
        }
    }

    /**
     * Any non-null code in a successful body turns the result into an error, whatever its value.
     */
    override suspend fun getParkingTicket(ticketId: String): ApiResult<ParkingTicketResponse> {
        // Chamada ao serviço de API para obter detalhes de um bilhete específico
        return safeApiCall {
            apiService.getParkingTicket(ticketId).await()
        }.let { result ->
            if (result is ApiResult.Success) {
                // Verifica se o código de retorno não é null
                result.data.code?.let { code ->
                    return ApiResult.Failure.ApiError(code)
                }
            }
            result
        }
    }




}
