/*
 * Packs the holder's name, email and birth date for Gson serialization.
 */
package app.card

import com.google.gson.annotations.SerializedName

/**
 * The fields are private and have no getters, so Gson reaches them by reflection.
 */
class PersonalInfoRequest (
    @SerializedName("firstName")
    private val firstName: String?,
    @SerializedName("lastName")
    private val lastName: String?,
    @SerializedName("email")
    private var email: String?,
    @SerializedName("birthDate")
    private val birthDate: String?
)
