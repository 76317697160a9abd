package api.model

import lq.c_2

/**
 * data and error both default to null, and either may be missing.
 */
data class TemplateResponse<T>(
    @c_2("data")
    val data: T? = null,
    @c_2("error")
    val error: ApiErrorBody? = null
)
