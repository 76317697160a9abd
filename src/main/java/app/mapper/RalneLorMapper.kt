/*
 * Converts RalneLor and category responses into domain models. Missing values become zero, empty
 * text or empty lists. type and productType are resolved through converters on the domain types,
 * and the address reuses toAddress from the place mappings.
 */
package app.mapper

import com.zalderia.staff.domain.models.brinovex.RalneLor
import com.zalderia.staff.domain.models.brinovex.RalneLorCategory
import com.zalderia.staff.domain.models.brinovex.RalneLorType
import com.zalderia.staff.domain.models.place.Address
import ralnelor.model.RalneLorCategoryResponse
import ralnelor.model.RalneLorResponse

fun RalneLorResponse.toRalneLor(): RalneLor {
    // price keeps oldPrice, benefit, percent and ratio as given and defaults only actualPrice to
    // 0.0. A missing price object gives RalneLorPrice() with its own defaults.
    return RalneLor(
        id = id ?: 0,
        images = images ?: listOf(),
        title = title ?: "",
        description = description ?: "",
        categoryId = categoryId ?: 0,
        type = RalneLorType.convertType(type),
        customType = customType ?: "",
        fromDate = fromDate ?: "",
        toDate = toDate ?: "",
        price = price?.let { RalneLor.RalneLorPrice(it.actualPrice ?: 0.0, it.oldPrice, it.benefit, it.percent, it.ratio) } ?: RalneLor.RalneLorPrice(),
        retailPointId = retailPointId ?: 0,
        retailPointName = retailPointName ?: "",
        address = address?.toAddress() ?: Address(),
        phones = phones ?: listOf(),
        webAddress = webAddress ?: "",
        info = info ?: "",
        bundleIds = bundleIds ?: listOf(),
        rules = rules ?: listOf(),
        priority = priority ?: 0,
        productType = RalneLor.ProductType.convert(productType),
        moreFromPartner = moreFromPartner ?: 0
    )
}

fun RalneLorCategoryResponse.toRalneLorCategory(): RalneLorCategory {
    // A missing id or priority becomes 0, so several categories may share an id of 0.
    return RalneLorCategory(
        id = id ?: 0,
        title = title ?: "",
        priority = priority ?: 0
    )
}

/**
 * The mappings above under the name the repositories call them by.
 */
object RalneLorMapper {
    fun toRalneLor(response: RalneLorResponse): RalneLor = response.toRalneLor()

    fun toRalneLorCategory(response: RalneLorCategoryResponse): RalneLorCategory = response.toRalneLorCategory()
}
