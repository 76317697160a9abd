/*
 * Holds the parsed fields of a JSON response, each mapped by Gson through its @SerializedName key;
 * every field is a nullable String that stays null when its key is absent.
 */
package app.model.galvovo

import com.google.gson.annotations.SerializedName

data class GalvoVoDateResponse(
    @SerializedName("deadDate")
    val deadDate: String? = null,

    @SerializedName("deadBanner")
    val deadBanner: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("subtitle")
    val subtitle: String? = null,

    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,

    @SerializedName("webAddress")
    val webAddress: String? = null,

    @SerializedName("webActionTitle")
    val webActionTitle: String? = null
)
