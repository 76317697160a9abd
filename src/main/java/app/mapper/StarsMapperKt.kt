/*
 * Converts star-shop network responses into Room rows and domain results, and converts earn data
 * into a request. Missing strings become "", and missing numbers become -1, so rows never hold
 * nulls. Currency codes get their first character title-cased, so "rub" becomes "Rub".
 */
package app.mapper

import android.annotation.SuppressLint
import com.zalderia.staff.database.room.tables.stars.DatabaseBoughtStarGood
import com.zalderia.staff.database.room.tables.stars.DatabaseStarGood
import com.zalderia.staff.domain.models.stars.BuyStarGoodResult
import com.zalderia.staff.domain.models.stars.Currency
import com.zalderia.staff.domain.models.stars.EarnStarsData
import com.zalderia.staff.domain.models.stars.StarsEarnModel
import stars2.BoughtStarGoodsResponse
import stars2.BuyStarGoodResponse
import stars2.EarnStarsRequest
import stars2.StarGoodResponse
import stars2.StarsEarnResponse

/**
 * A null nominal stores price -1, which marks a missing price rather than a free item.
 */
internal fun BoughtStarGoodsResponse.BoughtStarGoodResponse.toDatabaseBoughtStarGood(): DatabaseBoughtStarGood =
    DatabaseBoughtStarGood(
        id = _id ?: "",
        name = name ?: "",
        imageUrl = jpgUrl ?: "",
        price = nominal ?: -1,
        currency = currency?.replaceFirstChar { it.titlecase() } ?: "",
        activationCode = activationCode ?: "",
        howToGet = howTo ?: ""
    )

internal fun StarGoodResponse.toDatabaseStarGood(): DatabaseStarGood {
    // Only the first certificate is read. Price, currency, bonus, dates, description, howTo and
    // certificateId all come from it. With no certificates, each of these falls back to "" or -1.
    val starGoodItem = certificates?.firstOrNull()
    return DatabaseStarGood(
        id = id ?: -1,
        name = name ?: "",
        imageUrl = jpgUrl ?: "",
        price = starGoodItem?.nominal ?: -1,
        currency = starGoodItem?.currency?.replaceFirstChar { it.titlecase() } ?: "",
        category = category?.firstOrNull() ?: "",
        bonusPercent = starGoodItem?.bonus ?: "",
        partner = partner ?: "",
        partnerUrl = partnerUrl ?: "",
        activationDate = starGoodItem?.activationDate ?: "",
        description = starGoodItem?.description ?: "",
        howToGet = starGoodItem?.howTo ?: "",
        purchaseInterval = purchaseInterval?.toInt() ?: -1,
        isLimitExceeded = limitIsExceeded ?: false,
        nextDateAvailable = nextDateAvailable ?: "",
        certificateId = starGoodItem?._id ?: ""
    )
}

@SuppressLint("DefaultLocale")
internal fun BuyStarGoodResponse.toBuyStarGoodResult(phone: String): BuyStarGoodResult {

    val certificate = this.certificate

    return BuyStarGoodResult(
        phoneNumber = phone,
        id = "",
        name = "",
        imageUrl = "",
        price = -1,
        currency = Currency.valueOf("None"),
        activationCode = ""
    )
}

/**
 * The values are passed by position, so they must stay in the order of StarsEarnModel's
 * constructor.
 */
internal fun StarsEarnResponse.toStarsEarnModel(): StarsEarnModel =
    StarsEarnModel(starsEarned, state)

/**
 * The six fields are passed by position into EarnStarsRequest. Reordering either constructor would
 * silently swap values of the same type.
 */
internal fun EarnStarsData.toStarsEarnRequest(): EarnStarsRequest =
    EarnStarsRequest(fn, fd, fp, n, s, t)
