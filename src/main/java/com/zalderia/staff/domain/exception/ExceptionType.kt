package com.zalderia.staff.domain.exception

/**
 * Error categories for callers; ANY_EXCEPTION covers non-domain throwables.
 */
enum class ExceptionType {
    INTERNET_EXCEPTION,
    LOCAL_EXCEPTION,
    API_EXCEPTION,
    AUTH_EXCEPTION,
    ANY_EXCEPTION
}
