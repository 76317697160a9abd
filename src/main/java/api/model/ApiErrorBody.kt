/*
 * Gson-mapped error body: errorCode returns code if present, else statusCode, else null.
 */
package api.model

import com.google.gson.annotations.SerializedName

class ApiErrorBody {
    @SerializedName("code")
    private var code: Int? = null
    @SerializedName("statusCode")
    private var statusCode: Int? = null

    val errorCode: Int?
        get() = code ?: statusCode
}
