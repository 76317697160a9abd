package com.zalderia.ui.reservation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map

import com.zalderia.analytics.model.ReservationParams
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.SuccessResult
import com.zalderia.staff.domain.models.card.Card
import com.zalderia.staff.domain.models.reservation.ReservationData

import app.analytics.events.AnalyticsTracker
import app.analytics.events.ReservationEvent
import app.delivery5.DeliverySlotProvider
import app.usecases.card.CardUc
import app.delivery.DeliveryTimeSlotCalculator
import app.places2.PlaceSorter
import resource.Resource
import app.text.isCompletePhone
import app.util2.formatDate
import app.util2.formatTime
import app.util2.isSameMinute
import app.util2.parseDateTime
import app.viewmodel.BaseViewModel
import app.viewmodel.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import java.util.Date

import kotlin.properties.Delegates

import org.koin.core.component.inject

class ReservationViewModel(
    private val placeId: Int
) : BaseViewModel() {

    private var loadJob: Job? = null
    private var reservationJob: Job? = null

    private val placeRepository: PlaceSorter by inject()
    private val cardRepository: CardUc by inject()
    private val reservationRepository: DeliverySlotProvider by inject()
    private val analytics: AnalyticsTracker by inject()
    private val timeSlotGenerator: DeliveryTimeSlotCalculator by inject()

    private val reservationData = MutableLiveData<Resource<ReservationInitialData>>()

    private val formValid = MutableLiveData<Boolean>()

    private val reservationResult = MutableLiveData<Event<Resource<SuccessResult>>>()

    val formValidState: LiveData<Boolean> get() = formValid

    val reservationDataState: LiveData<Resource<ReservationInitialData>> get() = reservationData

    val reservationResultState: LiveData<Event<Resource<SuccessResult>>> get() = reservationResult

    /**
     * Every change revalidates the form; the initial values do not, so formValid stays unset until
     * a field or selection changes.
     */
    private var firstName: String by Delegates.observable("") { _, _, _ -> validateForm() }
    private var phoneNumber: String by Delegates.observable("") { _, _, _ -> validateForm() }
    private var numberOfPersons: Int by Delegates.observable(1) { _, _, _ -> validateForm() }

    // Time slots grouped by day
    private val availableDates: List<List<Date>> by lazy {
        val slots = timeSlotGenerator.groupSlotsByDay(
            reservationRepository.buildDeliveryRanges(),
            intervalMinutes = 30,
            minOrderDeliveryTimeOffset = 120,
        )
        slots.values.toList()
    }

    private val selectedDateIndex = MutableLiveData<Int?>()
    private val selectedTimeIndex = MutableLiveData<Int?>()

    val dateLabels: List<String>
        get() = availableDates.map { it.firstOrNull()?.formatDate() ?: "" }

    /**
     * Empty while no date is selected.
     */
    val timeLabels: List<String>
        get() = availableDates.getOrNull(selectedDateIndex.value ?: -1)
            ?.map { it.formatTime() ?: "" } ?: emptyList()

    /**
     * Each read builds a new mapped LiveData, so an observer must keep the instance it subscribed
     * to.
     */
    val selectedDateLabel: LiveData<String>
        get() = selectedDateIndex.map {
            // Reads the day's first slot, so the label shows the day whatever time is selected.
            findSelectedItem(availableDates, selectedDateIndex.value, 0)?.formatDate() ?: ""
        }

    val selectedTimeLabel: LiveData<String>
        get() = selectedTimeIndex.map {
            findSelectedItem(availableDates, selectedDateIndex.value, selectedTimeIndex.value)
                ?.formatTime() ?: ""
        }

    fun getSelectedDateIndex() = selectedDateIndex.value

    fun getSelectedTimeIndex() = selectedTimeIndex.value

    init {
        runIfJobNotActive(loadJob) {
            loadJob = launchLoadableJobWithDefaults2(reservationData) {

                val place = placeRepository.loadPlace(placeId)

                // Without a stored card, a default Card still lets the place data load.
                val card = cardRepository.getCard() ?: Card()

                ReservationInitialData(
                    id = place.id,
                    title = place.title,
                    address = place.address.addressTextShort,
                    firstName = card.firstName,
                    phoneNumber = card.phone,
                    numberOfPersons = 1
                )
            }
        }

        // Selects the first day if it has slots; there is no previous time to carry over.
        selectDate(0)
    }

    private fun isDateInFuture(dateText: String, timeText: String): Boolean {
        // Joins with a single space, so parseDateTime must accept "date time" in that layout.
        return (dateText + " " + timeText).parseDateTime()?.after(Date()) ?: false
    }

    private fun validateForm() {
        formValid.value = firstName.isNotBlank()
                && phoneNumber.isCompletePhone()
                && selectedDateIndex.value != null
                && selectedTimeIndex.value != null
                && numberOfPersons > 0
    }

    /**
     * A null index becomes -1, so getOrNull yields null rather than throwing.
     */
    private fun <T> findSelectedItem(list: List<List<T>>, dateIndex: Int?, timeIndex: Int?): T? {
        val selectedDate = list.getOrNull(dateIndex ?: -1)
        return selectedDate?.getOrNull(timeIndex ?: -1)
    }

    // Keeps the previously chosen time selected if the new day offers the same slot
    fun selectDate(dateIndex: Int) {
        val selectedTime = findSelectedItem(
            availableDates,
            selectedDateIndex.value,
            selectedTimeIndex.value
        )
        // An index out of range, or a day with no slots, clears the date selection and leaves the
        // form invalid.
        selectedDateIndex.value = dateIndex.takeIf {
            val timeList = availableDates.getOrNull(dateIndex)
            timeList?.isNotEmpty() == true
        }
        // Looks up the previous slot's minute on the new day; no match (-1) clears the time
        // selection.
        selectedTimeIndex.value = availableDates.getOrNull(dateIndex)
            ?.indexOfFirst { isSameMinute(selectedTime, it) }
            ?.takeIf { it >= 0 }

        validateForm()
    }

    fun setFirstName(firstName: String) {
        storeFirstName(firstName)
    }

    fun setNumberOfPersons(numberOfPersons: Int) {
        storeNumberOfPersons(numberOfPersons)
    }

    fun setPhoneNumber(phoneNumber: String) {
        storePhoneNumber(phoneNumber)
    }

    private fun storeFirstName(firstName: String) {
        this.firstName = firstName
    }

    private fun storeNumberOfPersons(numberOfPersons: Int) {
        this.numberOfPersons = numberOfPersons
    }

    private fun storePhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    fun reserve() {
        // Does nothing while the initial data is not loaded or no slot is selected.
        val initialData = reservationData.value?.data ?: return
        val date =
            findSelectedItem(availableDates, selectedDateIndex.value, selectedTimeIndex.value)
                ?: return
        val dateText = date.formatDate() ?: ""
        val timeText = date.formatTime() ?: ""

        // Tracked before validation, so taps with an invalid form or a past slot are logged too.
        analytics.trackReservation(
            ReservationEvent.CLICK_RESERVE_TABLE_BUTTON,
            ReservationParams(
                placeId = initialData.id,
                placeTitle = initialData.title,
                placeAddress = initialData.address,
                userFirstName = firstName,
                userPhoneNumber = phoneNumber,
                date = dateText,
                time = timeText,
                numberOfPersons = numberOfPersons
            )
        )

        if (formValid.value != true) {
            postMessage(R.string.message_fill_required_fields)
        } else if (!isDateInFuture(dateText, timeText)) {
            postMessage(R.string.message_select_another_date_or_time)
        } else if (reservationJob.isJobDone()) {

            reservationJob = launchEventLoadableJob(reservationResult, Dispatchers.IO) {

                reservationRepository.reserve(
                    ReservationData(
                        initialData.title,
                        initialData.address,
                        firstName,
                        phoneNumber,
                        dateText,
                        timeText,
                        numberOfPersons,
                        placeId
                    )
                )
            }
        }
    }

    fun selectTime(timeIndex: Int) {
        val time =
            findSelectedItem(availableDates, selectedDateIndex.value, timeIndex)
        // An index with no slot on the selected day clears the time selection.
        selectedTimeIndex.value = time?.let { timeIndex }
        validateForm()
    }

    class Factory(private val placeId: Int) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            // Always builds a ReservationViewModel, whatever modelClass asks for.
            return ReservationViewModel(placeId) as T
        }
    }

    data class ReservationInitialData(
        val id: Int,
        val title: String,
        val address: String,
        val firstName: String,
        val phoneNumber: String,
        val numberOfPersons: Int,
    )

    companion object
}
