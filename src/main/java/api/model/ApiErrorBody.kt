package api.model

import lq.c_2

class ApiErrorBody {
    @c_2("code")
    private var code: Int? = null
    @c_2("statusCode")
    private var statusCode: Int? = null

    /**
     * code wins over statusCode; null only when both are absent.
     */
    val errorCode: Int?
        get() = code ?: statusCode
}
