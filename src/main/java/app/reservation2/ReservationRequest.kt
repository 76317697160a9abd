/*
 * Describes the JSON body of a reservation request: a point id plus nested booking details, with
 * Gson keys set by SerializedName.
 */
package app.reservation2

import com.google.gson.annotations.SerializedName

data class ReservationRequest(
    @SerializedName("pointId")
    private var pointId: Int,
    @SerializedName("reservationData")
    private var reservationData: ReservationData
) {
    /**
     * Every field, guestQuantity included, is a String, so Gson writes each as a JSON string even
     * though the properties are private.
     */
    data class ReservationData(
        @SerializedName("title")
        private var title: String,
        @SerializedName("address")
        private var address: String,
        @SerializedName("name")
        private var name: String,
        @SerializedName("phone")
        private var phone: String,
        @SerializedName("date")
        private var date: String,
        @SerializedName("time")
        private var time: String,
        @SerializedName("guestQuantity")
        private var guestQuantity: String
    )
}
