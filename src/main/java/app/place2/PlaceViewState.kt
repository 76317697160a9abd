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
)
