/*
 * Makes EarnStarsUseCase a name for app.usecases.stars.StarGoodsUc, which is also named
 * GoodRepository.
 */
package stars

typealias EarnStarsUseCase = app.usecases.stars.StarGoodsUc
