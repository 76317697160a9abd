/*
 * Makes GoodRepository another name for app.usecases.stars.StarGoodsUc, the same type
 * EarnStarsUseCase names.
 */
package repositories

typealias GoodRepository = app.usecases.stars.StarGoodsUc
