/*
 * Sorts any Throwable into an ExceptionType and exposes its optional code. Only DomainException
 * carries a type and a code, so any other throwable becomes ANY_EXCEPTION with a null code.
 */
package com.zalderia.staff.domain.exception

class CustomException(private val throwable: Throwable) {

    val exceptionType: ExceptionType

    init {
        // The safe cast yields null for non-domain throwables, and the null branch handles that
        // case.
        exceptionType = when ((throwable as? DomainException)?.type) {
            null -> ExceptionType.ANY_EXCEPTION
            DomainException.DomainExceptionType.LOCAL_EXCEPTION -> ExceptionType.LOCAL_EXCEPTION
            DomainException.DomainExceptionType.API_EXCEPTION -> ExceptionType.API_EXCEPTION
            DomainException.DomainExceptionType.AUTH_EXCEPTION -> ExceptionType.AUTH_EXCEPTION
            DomainException.DomainExceptionType.INTERNET_EXCEPTION ->
                ExceptionType.INTERNET_EXCEPTION
        }
    }

    val exceptionCode: Int?
        get() {
            val domainException = throwable as? DomainException
            return domainException?.code
        }

    override fun toString(): String =
        "CustomException(throwable=$throwable, exceptionType=$exceptionType, exceptionCode=$exceptionCode)"
}
