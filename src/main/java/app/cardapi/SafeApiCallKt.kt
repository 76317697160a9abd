package app.cardapi

import api.model.ApiResult
import app.card.CardResponse
import com.zalderia.errors.ErrorCode
import app.network.isNullOrZeroCode
import app.network.safeApiCall
import retrofit2.Response

/**
 * Wraps an API call returning CardResponse and turns a non-success code in the response body into an API error
 */
suspend fun safeCardApiCall(block: suspend () -> Response<CardResponse>): ApiResult<CardResponse> {
    return when (val result = safeApiCall { block() }) {
        is ApiResult.Success -> {
            val code = result.data.code
            // Only the code in the body decides here, so a call that succeeded on the network can
            // still come back as a failure.
            if (code.isNullOrZeroCode()) {
                result
            } else {
                // A null code, or one that does not parse as an Int, is reported as UNKNOWN_ERROR.
                ApiResult.Failure.ApiError(code?.toIntOrNull() ?: ErrorCode.UNKNOWN_ERROR.code)
            }
        }
        is ApiResult.Failure -> {
            result
        }
    }
}
