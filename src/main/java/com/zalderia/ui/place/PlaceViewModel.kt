/*
 * Builds the screen state for one Place and turns taps into PlaceEvent values posted on events.
 * Construction fills state once, builds the address and phone rows, then starts two loads: one
 * joins the place's displayed units into shareText, the other keeps news in step with the
 * promotions for this place id. Row callbacks and the click methods set eventsData.value, so they
 * must run on the main thread.
 */
package com.zalderia.ui.place

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalderia.staff.domain.models.news.NewsItem
import com.zalderia.staff.domain.models.place.Place
import app.di3.AppModules
import place.details.DetailInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.news.NewsRepository
import org.koin.core.component.inject
import app.places2.PlaceSorter
import app.viewmodel.BaseViewModel
import app.viewmodel.Event
import app.place2.PlaceViewState

class PlaceViewModel(
    private val place: Place,
) : BaseViewModel() {
    private val unitsRepository: PlaceSorter by inject()
    private val newsRepository: NewsRepository by inject()

    /**
     * This is built before eventsData is initialised, which works because the row callbacks read
     * eventsData only when a row is tapped.
     */
    val menuItems: List<DetailInfo> = buildMenuItems()

    private val eventsData = MutableLiveData<Event<PlaceEvent>>()
    private val shareTextData = MutableLiveData<String>("")
    private val newsData = MutableLiveData<List<NewsItem>>(emptyList())
    val state: PlaceViewState

    val events: LiveData<Event<PlaceEvent>> = eventsData
    val shareText: LiveData<String> = shareTextData
    val news: LiveData<List<NewsItem>> = newsData

    init {
        // Discount and bonus come in as strings: "12.5" becomes 12, and text that does not parse
        // becomes 0.
        state = PlaceViewState(
            title = place.title,
            address = place.address.addressTextShort,
            description = place.partnerDescription,
            category = place.categoryName,
            workTime = place.workTime,
            isReservationEnabled = place.telegramChatId.isNotEmpty(),
            pictures = place.pictures,
            distance = place.distance,
            // The rating is shown only when the app configuration allows it
            rating = if (AppModules.config.features.enabledRateApp) place.rating.toDoubleOrNull() else null,
            phoneNumbers = place.phone.split(", "),
            webAddresses = place.webAddresses,
            currentDiscount = place.currentDiscount.toFloatOrNull()?.toInt() ?: 0,
            currentBonus = place.currentBonus.toFloatOrNull()?.toInt() ?: 0,
            howToGetTo = place.howToGetTo,
            menuLink = place.menuLink
        )
        launchJobWithDefaults {
            val units = unitsRepository.getPlaceUnits(place.id)
            val placeUnitsData = StringBuilder()
            // A null unit list leaves the text empty. Otherwise each unit with display 1 adds its
            // description, or its title when the description is blank, then a newline, so title
            // "Bar" with a blank description gives "Bar\n".
            units
                ?.filter {
                    it.display == 1
                }?.forEach { unit ->
                    placeUnitsData.append(if (unit.description.isBlank()) unit.title else unit.description)
                    placeUnitsData.append("\n")
                }
            // LiveData.value may only be set on the main thread, so the text is posted from there.
            withContext(Dispatchers.Main) {
                shareTextData.value = placeUnitsData.toString()
            }
        }
        viewModelScope.launch {
            // Each emission replaces the whole list, and collection lasts until viewModelScope is
            // cancelled when the view model is cleared.
            newsRepository.getPromotionsByPlaceId(place.id.toString()).collect {
                newsData.value = it
            }
        }
    }

    private fun buildMenuItems(): List<DetailInfo> {
        // Blank text maps to null, so the let below skips a blank address.
        fun text(text: String) = text.takeIf {
            it.isNotBlank()
        }
        return buildList {
            text(place.address.addressTextShort)?.let {
                add(
                    DetailInfo(
                        info = it,
                        typeInfo = DetailInfo.DetailInfoType.ADDRESS
                    ) {
                        eventsData.value = Event(PlaceEvent.ShowLocation(place.latLng))
                    }
                )
            }
            // "111, 222" gives two rows, while an empty phone string splits to one blank entry
            // that the filter drops, so no empty row appears.
            val phones = place.phone.split(", ").filter { it.isNotBlank() }
            val phoneItems = phones.map { phone ->
                DetailInfo(
                    info = phone,
                    typeInfo = DetailInfo.DetailInfoType.PHONE
                ) {
                    eventsData.value = Event(PlaceEvent.CallPhone(phone))
                }
            }
            addAll(phoneItems)
        }
    }

    fun onMenuLinkClicked(menuLink: String) {
        eventsData.value = Event(PlaceEvent.OpenMenuLink(menuLink))
    }

    fun onPromotionClicked(promotion: NewsItem) {
        eventsData.value = Event(PlaceEvent.OpenPromotion(promotion))
    }

    fun onPlaceClicked() {
        eventsData.value = Event(PlaceEvent.OpenPlace(place.id))
    }
}
