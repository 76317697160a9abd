package specialoffers.repository

import com.zalderia.staff.database.room.BMSDatabase

/** The store of special offers, under the name the repository asks by. */
internal fun BMSDatabase.specialOffersDao() = specialOffersLocalSource()
