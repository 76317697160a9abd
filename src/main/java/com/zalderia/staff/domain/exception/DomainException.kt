/*
 * Domain exception holding a category and an optional numeric code. Its companion turns an
 * ApiResult.Failure into such an exception, which CustomException can later classify.
 */
package com.zalderia.staff.domain.exception

import api.model.ApiResult

class DomainException(val type: DomainExceptionType, val code: Int?) : Exception() {

    enum class DomainExceptionType {
        /**
         * Любая ошибка не связанная с сетью
         */
        LOCAL_EXCEPTION,

        /**
         * Ошибка API
         */
        API_EXCEPTION,

        /**
         * Ошибка авторизации
         */
        AUTH_EXCEPTION,

        /**
         * Ошибка интернета
         */
        INTERNET_EXCEPTION,
    }

    companion object {
        fun create(error: ApiResult.Failure): DomainException {
            // This `when` has no else branch, so every Failure subclass must be listed here.
            val type = when (error) {
                is ApiResult.Failure.ApiError -> DomainExceptionType.API_EXCEPTION
                is ApiResult.Failure.NetworkFailure -> DomainExceptionType.AUTH_EXCEPTION
                is ApiResult.Failure.UnknownFailure -> DomainExceptionType.INTERNET_EXCEPTION
            }

            // Only ApiError supplies a code; the other failure kinds give null.
            val code: Int? = (error as? ApiResult.Failure.ApiError)?.code

            return DomainException(type, code)
        }
    }

}
