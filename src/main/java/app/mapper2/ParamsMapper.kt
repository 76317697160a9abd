/*
 * Turns domain models such as goods, films, news, special offers, payment types and places into
 * the small parameter objects of the analytics library. Each function copies a few identifying
 * fields, such as id, title or name, and drops the rest, so analytics events carry only these
 * values. The functions keep no state and can be called in any order. Only the news mapper takes a
 * nullable input.
 */
package app.mapper2

import com.zalderia.analytics.model.RalneLorParams
import com.zalderia.analytics.model.KaroFilmsItemParams
import com.zalderia.analytics.model.NewsItemParams
import com.zalderia.analytics.model.PaymentTypeParams
import com.zalderia.analytics.model.PlaceParams
import com.zalderia.analytics.model.SpecialOffersItemParams
import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.news.KaroFilm
import com.zalderia.staff.domain.models.news.NewsItem
import com.zalderia.staff.domain.models.payment.PaymentType
import com.zalderia.staff.domain.models.place.Place
import com.zalderia.staff.domain.models.specialoffers.SpecialOffersItem

object ParamsMapper {
    /**
     * Uses the actual price from the nested price object instead of the whole price.
     */
    fun toRalneLorParams(ralneLor: RalneLor): RalneLorParams = RalneLorParams(
        id = ralneLor.id,
        title = ralneLor.title,
        actualPrice = ralneLor.price.actualPrice,
        retailPointId = ralneLor.retailPointId,
        retailPointName = ralneLor.retailPointName
    )

    fun toKaroFilmsItemParams(item: KaroFilm) = KaroFilmsItemParams(item.id, item.name)

    /**
     * A null item still gives an object, with both network id and title null.
     */
    fun toNewsItemParams(item: NewsItem?): NewsItemParams = NewsItemParams(
        networkId = item?.networkId,
        title = item?.title
    )

    /**
     * Same result as toNewsItemParams for the same input.
     */
    fun toParams(item: NewsItem?): NewsItemParams = toNewsItemParams(item)

    fun toSpecialOffersItemParams(specialOffers: SpecialOffersItem) =
        SpecialOffersItemParams(specialOffers.id, specialOffers.title, specialOffers.description)

    fun toPaymentTypeParams(paymentType: PaymentType): PaymentTypeParams = PaymentTypeParams(paymentType.name)

    /**
     * Uses the short address without the city, not the full address.
     */
    fun toPlaceParams(place: Place): PlaceParams = PlaceParams(
        id = place.id, title = place.title, address = place.address.addressTextShortWithoutCity
    )
}
