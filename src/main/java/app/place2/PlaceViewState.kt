package app.place2

/**
 * Data class, so equal field values give equal states and equal hashes.
 */
data class PlaceViewState(
    val title: String,
    val address: String,
    val description: String,
    val category: String,
    val workTime: String,
    val distance: Double,
    val rating: Double?,
    val isReservationEnabled: Boolean,
    val pictures: List<String>,
    val phoneNumbers: List<String>,
    val webAddresses: List<String>,
    val currentDiscount: Int,
    val currentBonus: Int,
    val howToGetTo: String?,
    val menuLink: String?
) {
    /** The pictures the place card shows, the first one as its header image. */
    val images: List<String> get() = pictures

    /** The line under the title on the place card: the place's category. */
    val subtitle: String get() = category
}
