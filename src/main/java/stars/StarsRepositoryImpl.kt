/*
 * Implements StarsRepository over two API clients, running each call through safeApiCall to get an
 * ApiResult. Most methods then inspect a successful body. A non-empty message, or a non-success
 * state when earning, turns the Success into an ApiError, while a Failure passes through
 * unchanged. The count call returns safeApiCall's result as is. Nullable requests are forced with
 * !!, so a null request throws inside the safeApiCall block.
 */
package stars

import api.model.ApiResult
import app.api2.CardApi
import app.api2.SoldApi
import app.network.isSuccessStatus
import app.network.safeApiCall
import com.zalderia.errors.ErrorCode
import stars2.BoughtStarGoodsCountResponse
import stars2.BoughtStarGoodsResponse
import stars2.BuyStarGoodRequest
import stars2.BuyStarGoodResponse
import stars2.EarnStarsRequest
import stars2.GetStarGoodsRequest
import stars2.StarGoodsResponse
import stars2.StarsEarnResponse

/**
 * starsApi serves the star goods and payment calls, and apiService serves only earnStars.
 */
class StarsRepositoryImpl(
    private val starsApi: SoldApi,
    private val apiService: CardApi
) : StarsRepository {
    override suspend fun getStarGoods(
        token: String?,
        page: Int?,
        size: Int?,
        request: GetStarGoodsRequest?
    ): ApiResult<StarGoodsResponse> {
        // Paging arguments are not passed on to this endpoint
        val result = safeApiCall {
            // A null token becomes an empty string, and a null request throws at !! before the
            // network call.
            starsApi.getCards(token.orEmpty(), null, null, request!!).await()
        }
        return when (result) {
            is ApiResult.Success -> {
                // A non-empty message in a successful response means the API reported an error
                if (!result.data.message.isNullOrEmpty()) {
                    // Falls back to UNKNOWN_ERROR when the response carries no code.
                    ApiResult.Failure.ApiError(
                        result.data.code ?: ErrorCode.UNKNOWN_ERROR.code
                    )
                } else {
                    result
                }
            }
            is ApiResult.Failure -> result
        }
    }

    override suspend fun getBoughtStarGoods(
        token: String?,
        page: Int?,
        size: Int?
    ): ApiResult<BoughtStarGoodsResponse> {
        val result = safeApiCall {
            // The size goes in the second argument and the page in the third, the reverse of this
            // method's own parameter order.
            starsApi.searchSold(token.orEmpty(), size, page).await()
        }
        return when (result) {
            is ApiResult.Success -> {
                // Unlike getStarGoods, the code comes from statusCode. For example, message "x"
                // with a null statusCode yields ApiError(UNKNOWN_ERROR.code).
                if (!result.data.message.isNullOrEmpty()) {
                    ApiResult.Failure.ApiError(
                        result.data.statusCode ?: ErrorCode.UNKNOWN_ERROR.code
                    )
                } else {
                    result
                }
            }
            is ApiResult.Failure -> result
        }
    }

    /**
     * Nothing in the body is inspected, so success or failure comes straight from safeApiCall.
     */
    override suspend fun getBoughtStarGoodsCount(): ApiResult<BoughtStarGoodsCountResponse> {
        return safeApiCall {
            starsApi.getSoldCount().await()
        }
    }

    override suspend fun buyStarGood(request: BuyStarGoodRequest?): ApiResult<BuyStarGoodResponse> {
        val result = safeApiCall {
            starsApi.makePayment(request!!).await()
        }
        return when (result) {
            is ApiResult.Success -> {
                val msg = result.data.message
                // Only the message text picks the error, and no code from the response is read.
                // Any unlisted text maps to UNKNOWN_ERROR, so "NOT_ENOUGH_STARS" gives
                // NOT_ENOUGH_STARS_ERROR but "OTHER" gives UNKNOWN_ERROR.
                if (!msg.isNullOrEmpty()) {
                    // Maps the server's error message to a known error code
                    ApiResult.Failure.ApiError(
                        when (msg) {
                            "CERTIFICATE_IS_ALREADY_SOLD" -> ErrorCode.CERTIFICATE_IS_ALREADY_SOLD_ERROR
                            "PURCHASE_LIMIT_EXCEPTION" -> ErrorCode.PURCHASE_LIMIT_EXCEPTION_ERROR
                            "CERTIFICATE_IS_NOT_FOUND" -> ErrorCode.CERTIFICATE_IS_NOT_FOUND_ERROR
                            "NOT_ENOUGH_STARS" -> ErrorCode.NOT_ENOUGH_STARS_ERROR
                            else -> ErrorCode.UNKNOWN_ERROR
                        }
                    )
                } else {
                    result
                }
            }
            is ApiResult.Failure -> result
        }
    }

    override suspend fun earnStars(request: EarnStarsRequest?): ApiResult<StarsEarnResponse> {
            val result = safeApiCall {
                // This call goes to apiService, not starsApi, and a null request throws at !!
                // first.
                apiService.earnStars(request!!).await()
            }
            return when (result) {
                is ApiResult.Success -> {
                    // Here success is judged by isSuccessStatus on state rather than by message.
                    // The response's code is passed to ApiError with no UNKNOWN_ERROR fallback.
                    if (!isSuccessStatus(result.data.state)) {
                        ApiResult.Failure.ApiError(
                            result.data.code
                        )
                    } else {
                        result
                    }
                }
                is ApiResult.Failure -> result
            }
        }

    companion object {
    }
}
