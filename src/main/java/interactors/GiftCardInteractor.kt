/*
 * Lets this package refer to giftcard.GiftCardInteractor by its plain name.
 */
package interactors

typealias GiftCardInteractor = giftcard.GiftCardInteractor
