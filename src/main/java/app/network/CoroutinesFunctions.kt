/*
 * Wraps Retrofit calls into ApiResult values, mapping offline state, thrown exceptions, auth
 * failures and server error bodies to failure cases. safeApiCallTemplate builds on safeApiCall to
 * unwrap a TemplateResponse's data or its error, and small helpers read status strings.
 */
package app.network

import android.util.Log
import api.model.ApiErrorBody
import api.model.ApiResult
import api.model.TemplateResponse
import com.zalderia.errors.ErrorCode
import app.sdk.BmsSdk
import com.google.gson.Gson
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.util.concurrent.CancellationException
import retrofit2.Response

suspend fun <T : Any> safeApiCall(
    block: suspend () -> Response<T>
): ApiResult<T> {

    // Without a network the block is never invoked.
    if (!BmsSdk.instance.analyticsService.isNetworkAvailable()) {
        return ApiResult.Failure.UnknownFailure
    }

    // Coroutine cancellation uses this exception type, so it maps to CANCEL_ERROR rather than
    // UNKNOWN_ERROR.
    val response = try {
        block()
    } catch (e: CancellationException) {
        e.printStackTrace()
        return ApiResult.Failure.ApiError(ErrorCode.CANCEL_ERROR)
    } catch (e: Exception) {
        e.printStackTrace()
        return ApiResult.Failure.ApiError(ErrorCode.UNKNOWN_ERROR)
    }
    Log.d("safeApiCall", "response: $response")
    return when {
        response.isSuccessful -> {
            val body = response.body()
            // A successful response with an empty body still counts as a failure, since T is
            // non-null.
            if (body != null) {
                ApiResult.Success(body)
            } else {
                ApiResult.Failure.ApiError(ErrorCode.UNKNOWN_ERROR)
            }
        }

        // Both 401 and 403 become NetworkFailure, which carries no code.
        response.code() == HTTP_UNAUTHORIZED || response.code() == HTTP_FORBIDDEN -> {
            Log.d("safeApiCall", "response.code is UNAUTHORIZED")
            ApiResult.Failure.NetworkFailure
        }

        else -> {
            Log.d("safeApiCall", "response.errorBody cast to InternalException")
            val errorString = response.errorBody()?.string()
            // The error body is either a plain error or wrapped in a template response
            val errorBody = try {
                // The body is first read as a plain ApiErrorBody; if that has no errorCode, it is
                // read again as a TemplateResponse and its error taken. Any parse exception, or no
                // code from either, ends in UNKNOWN_ERROR's code.
                Gson().fromJson(errorString, ApiErrorBody::class.java)
                    .takeIf { it.errorCode != null }
                    ?: Gson().fromJson(errorString, TemplateResponse::class.java).error
            } catch (e: Exception) {
                null
            }?.errorCode ?: ErrorCode.UNKNOWN_ERROR.code

            ApiResult.Failure.ApiError(errorBody)
        }
    }
}

suspend fun <T : Any> safeApiCallTemplate(block: suspend () -> Response<TemplateResponse<T>>): ApiResult<T> {
    return when (val apiResult = safeApiCall { block() }) {
        is ApiResult.Success -> {
            // A 2xx template response with null data becomes a failure built from its embedded
            // error, defaulting to UNKNOWN_ERROR's code.
            val data = apiResult.data.data
            if (data != null) {
                ApiResult.Success(data)
            } else {
                val errorBody = apiResult.data.error
                val error = errorBody?.errorCode ?: ErrorCode.UNKNOWN_ERROR.code
                ApiResult.Failure.ApiError(error)
            }
        }

        is ApiResult.Failure -> apiResult
    }
}

/**
 * Any failure is replaced by success with the given value, so callers lose the error.
 */
fun <T : Any> ApiResult<T>.withDefault(defaultValue: T): ApiResult<T> = when (this) {
    is ApiResult.Success -> this
    is ApiResult.Failure -> ApiResult.Success<T>(defaultValue)
}

fun isNullOrZeroCode(value: String?): Boolean {
    // Only null or the exact string "0" count; "00" or " 0" do not.
    return value == null || value == "0"
}

@JvmName("isNullOrZeroCodeOf") fun String?.isNullOrZeroCode(): Boolean = isNullOrZeroCode(this)

fun isSuccessStatus(value: String?): Boolean {
    // The check ignores case under the root locale, so "SUCCESS" and "Success" match; null never
    // does.
    return value?.lowercase(java.util.Locale.ROOT) == "success"
}

@JvmName("isSuccessStatusOf") fun String?.isSuccessStatus(): Boolean = isSuccessStatus(this)
