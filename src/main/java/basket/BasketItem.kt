/*
 * Lets basket code use app.basket.BasketItem under the basket package.
 */
package basket

typealias BasketItem = app.basket.BasketItem
