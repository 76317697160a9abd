/*
 * Result type for repository calls: Success holds a non-null payload, and Failure is an API error
 * code, a network failure or an unknown failure.
 */
package api.model

import com.zalderia.errors.ErrorCode

sealed class ApiResult<out T> {
    data class Success<out T : Any>(val data: T) : ApiResult<T>()

    sealed class Failure : ApiResult<Nothing>() {
        data class ApiError(val code: Int) : Failure() {
            constructor(error: ErrorCode) : this(error.code)
        }

        object NetworkFailure : Failure()
        object UnknownFailure : Failure()
    }
}
