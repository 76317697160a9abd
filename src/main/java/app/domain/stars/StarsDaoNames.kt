package app.domain.stars

import app.database.stars.BoughtStarGoodDao
import app.database.stars.StarGoodDao
import com.zalderia.staff.database.room.BMSDatabase

/** The stores of the showcase, under the names the repository asks by. */
internal fun BMSDatabase.categoryDao() = starGoodCategoryDao()

internal fun BMSDatabase.currencyDao() = starCurrencyDao()

internal fun StarGoodDao.getById(id: Long) = findById(id) ?: error("No star good $id")

internal fun BoughtStarGoodDao.getById(id: String) = findById(id) ?: error("No bought star good $id")
