/*
 * Converts a StarGood into a StarGoodItem, turning its next-available date into a day count
 * relative to currentDate.
 */
package stars.mapper

import app.util2.parseIsoDateTime
import com.zalderia.models.stars.StarGoodItem
import com.zalderia.staff.domain.models.stars.StarGood
import java.util.Date
import java.util.concurrent.TimeUnit

fun StarGood.toStarGoodItem(currentDate: Date): StarGoodItem {
    // For example, 36 hours ahead gives 1 + 1 = 2, 12 hours in the past truncates to 0 and gives
    // 1, and an unparseable date gives 0.
    val daysUntilAvailable = nextDateAvailable.parseIsoDateTime()?.let { nextDate ->
        val differenceInMillis = nextDate.time - currentDate.time
        // Whole days (truncated) until the next date, plus one
        TimeUnit.DAYS.convert(differenceInMillis, TimeUnit.MILLISECONDS) + 1
    } ?: 0L
    return StarGoodItem(
        id = id.toInt(),
        certificateId = certificateId,
        name = name,
        price = price,
        currency = currency,
        imageUrl = imageUrl,
        category = category,
        isLimitExceeded = isLimitExceeded,
        purchaseInterval = purchaseInterval,
        availableIn = daysUntilAvailable.toInt()
    )
}
