/*
 * Runs an API call and unwraps its result: a success yields its data, while a failure is turned
 * into a thrown DomainException.
 */
package app.repository

import api.model.ApiResult
import com.zalderia.staff.domain.exception.DomainException

abstract class BaseRepository {
    suspend fun <R> executeApiCall(block: suspend () -> ApiResult<R>): R {
        return when (val result = block.invoke()) {
            is ApiResult.Success -> {
                result.data
            }
            is ApiResult.Failure -> {
                throw DomainException.create(result)
            }
        }
    }
}
