/*
 * Reserves a table by turning ReservationData into a ReservationRequest and sending it through the
 * banner service, wrapped in executeApiCall from BaseRepository. Only the success flag of the
 * call's result is passed back to the caller.
 */
package app.reservation

import app.reservation2.ReservationRequest
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.domain.models.SuccessResult
import com.zalderia.staff.domain.models.reservation.ReservationData

class ReservationRepositoryImpl : BaseRepository(), ReservationRepository {
    override suspend fun reserveTable(data: ReservationData): SuccessResult {
        val result = executeApiCall {
            // The guest count is sent as a string, for example 4 becomes "4".
            BmsSdk.getBannerService().reservation(
                ReservationRequest(
                    pointId = data.placeId,
                    reservationData = ReservationRequest.ReservationData(
                        title = "Мобильное приложение Sample",
                        address = buildTitleAddress(data.title, data.address),
                        name = data.firstName,
                        phone = data.phoneNumber,
                        date = data.date,
                        time = data.time,
                        guestQuantity = data.numberOfPersons.toString()
                    )
                )
            )
        }
        // Nothing beyond isSuccessful is read from the call's result.
        return SuccessResult(isSuccessful = result.isSuccessful)
    }

    private fun buildTitleAddress(title: String?, address: String?): String {
        // Example: title "Cafe" and address "Main St 1" give «Cafe», Main St 1. A null value is
        // inserted as the text null.
        return "«$title», $address"
    }
}
