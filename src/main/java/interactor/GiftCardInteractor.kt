/*
 * Makes giftcard.GiftCardInteractor usable under the same name in this package.
 */
package interactor

typealias GiftCardInteractor = giftcard.GiftCardInteractor
