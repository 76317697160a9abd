/*
 * Declares local storage of special offer rows: an observable stream, plus clearing and saving
 * operations.
 */
package app.specialoffers2

import com.zalderia.staff.database.room.tables.specialoffers.DatabaseSpecialOffers
import kotlinx.coroutines.flow.Flow

interface SpecialOffersLocalSource {
    val specialOffers: Flow<List<DatabaseSpecialOffers>>
    fun clearSpecialOffers()
    fun saveSpecialOffers(list: List<DatabaseSpecialOffers>)
}
