package app.giftcard

import com.zalderia.staff.database.room.BMSDatabase

/** The store of gift card backgrounds, under the name the repository asks by. */
internal fun BMSDatabase.backgroundDao() = giftCardBackgroundDao()
