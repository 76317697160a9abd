/*
 * Holds the booking in progress as a state flow, seeded from the app config, and checks it against
 * the payment service. Callers change the state through updateState and read it through state.
 * verifyReservation sends the current state and keeps the mapped answer in verifyResult.
 * resetState rebuilds the state from config and clears that answer, so a fresh booking never shows
 * an old verification.
 */
package app.booking.repository

import app.di3.AppModules
import app.mapper.BookingMapper
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.domain.models.booking.BookingState
import com.zalderia.staff.domain.models.booking.BookingVerifyResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class BookingRepositoryImpl : BaseRepository(), BookingRepository {

    /**
     * Read once when the repository is built; if the config has no booking params, the state stays
     * null.
     */
    private val reservationId = AppModules.config.params.bookingParams?.hotelId

    private val mutableState = MutableStateFlow(createBookingState())
    override val stateFlow: Flow<BookingState?> = mutableState.asStateFlow()

    private fun createBookingState(): BookingState? {
        return reservationId?.let {
            BookingState(
                code = it,
                checkInTime = AppModules.config.params.bookingParams?.checkInTime,
                checkOutTime = AppModules.config.params.bookingParams?.checkOutTime
            )
        }
    }

    override val state: BookingState
        get() {
            // Throws when the state is null, which happens when no config id exists, so
            // updateState and verifyReservation also throw then.
            return mutableState.value
                ?: throw IllegalStateException("Отсутствует код отеля")
        }

    override fun updateState(update: (BookingState) -> BookingState) {
        // Reads the current state, applies the caller's function and stores the returned value.
        mutableState.value = update(state)
    }

    override fun resetState() {
        mutableState.value = createBookingState()
        verifyResult = null
    }

    override var verifyResult: BookingVerifyResult? = null
        private set

    override suspend fun verifyReservation() {
        // When the mapper returns null for the state, no request is sent and the previous
        // verifyResult is kept.
        val request = BookingMapper.toBookingRequest(state) ?: return
        val reservation = executeApiCall {
            BmsSdk.instance.paymentService.verifyReservation(request)
        }
        verifyResult = BookingMapper.toVerifyResult(reservation)
    }
}
