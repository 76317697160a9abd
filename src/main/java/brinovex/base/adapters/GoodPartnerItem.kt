/*
 * Each builder is a top-level function named like the type, so a call reads like a constructor
 * call, and @JvmName gives each one its own name for callers on the JVM. All of them pass their
 * values to GoodPartner by position, so the order of the arguments, not their names, decides which
 * field a value fills.
 */
package brinovex.base.adapters

import app.tariff.units.UiText

/**
 * The hot-offer row under the name the screens build it by. Each screen names the row's fields
 * in its own words; the builders below take those names and make the same [GoodPartner]. Their
 * parameter types differ where a screen's values allow, so that each builder has a signature of
 * its own.
 */
typealias GoodPartnerItem = GoodPartner

/**
 * Passes its sixteen values through in the order it receives them.
 */
@JvmName("listItem")
fun GoodPartnerItem(
    id: Int, image: String, campaign: UiText, title: String, retailPointTitle: String, description: String,
    price: Double, oldPrice: Double?, benefit: Double?, count: Int, isMorePartnerItem: Int, themeColor: Int,
    onBuyClick: () -> Unit, onRemoveClick: () -> Unit, onRetailPointClick: () -> Unit, onItemClick: () -> Unit,
) = GoodPartner(
    id, image, campaign, title, retailPointTitle, description, price, oldPrice, benefit, count,
    isMorePartnerItem, themeColor, onBuyClick, onRemoveClick, onRetailPointClick, onItemClick
)

/**
 * The values are positional up to onRemoveClick; the item click then goes by name as
 * onClickToDetailsScreen, and the slot listItem fills with onRetailPointClick is left to
 * GoodPartner's default.
 */
@JvmName("mapItem")
fun GoodPartnerItem(
    id: Int, imageUrl: String, label: UiText, name: String, type: String, address: String,
    finalPrice: Double?, initialPrice: Double?, benefit: Double?, description: Int?, moreFromPartner: Int, color: Int,
    onAddClick: () -> Unit, onRemoveClick: () -> Unit, onItemClick: () -> Unit,
) = GoodPartner(
    id, imageUrl, label, name, type, address, finalPrice, initialPrice, benefit, description,
    moreFromPartner, color, onAddClick, onRemoveClick, onClickToDetailsScreen = onItemClick
)

/**
 * Passes its sixteen values through in the order received, inCart in count's place and moreOffers
 * in isMorePartnerItem's.
 */
@JvmName("detailsItem")
fun GoodPartnerItem(
    id: Int, image: String, hotLabel: UiText, hotTypeTitle: String, partnerTitle: String, partnerAddress: String,
    price: Double?, priceOld: Double?, percent: Double?, inCart: Int, moreOffers: Int, hotTypeColor: Int,
    addToCart: () -> Unit, removeFromCart: () -> Unit, openPartnerOffers: () -> Unit, navigate: () -> Unit,
) = GoodPartner(
    id, image, hotLabel, hotTypeTitle, partnerTitle, partnerAddress, price, priceOld, percent, inCart,
    moreOffers, hotTypeColor, addToCart, removeFromCart, openPartnerOffers, navigate
)

/**
 * The order differs from the parameter list: inBasket and position go in the tenth and eleventh
 * places, and color, declared tenth, goes twelfth, the place of themeColor in listItem.
 */
@JvmName("partnerItem")
fun GoodPartnerItem(
    id: Int, image: String, label: UiText, title: String, retailPointName: String, mall: String,
    actualPrice: Double?, oldPrice: Double?, benefit: Double?, color: Int, inBasket: Int?, position: Int,
    onIncreaseBasketCallback: () -> Unit, onDecreaseBasketCallback: () -> Unit,
    onOpenCardCallback: () -> Unit, onOpenDetailsCallback: () -> Unit,
) = GoodPartner(
    id, image, label, title, retailPointName, mall, actualPrice, oldPrice, benefit, inBasket,
    position, color, onIncreaseBasketCallback, onDecreaseBasketCallback, onOpenCardCallback, onOpenDetailsCallback
)

/**
 * Passes its sixteen values through in the order received; among the prices only actualPrice is
 * non-null.
 */
@JvmName("typedItem")
fun GoodPartnerItem(
    id: Int, image: String, label: UiText, title: String, subtitle: String, address: String,
    actualPrice: Double, pastPrice: Double?, discount: Double?, itemsCount: Int?, hasMoreFromPartner: Int, color: Int,
    addToBasket: () -> Unit, removeFromBasket: () -> Unit, openPartnerDetails: () -> Unit, openOfferDetails: () -> Unit,
) = GoodPartner(
    id, image, label, title, subtitle, address, actualPrice, pastPrice, discount, itemsCount,
    hasMoreFromPartner, color, addToBasket, removeFromBasket, openPartnerDetails, openOfferDetails
)
