/*
 * Lets code in this package refer to StarGoodsUc as GoodsRepository.
 */
package goods

typealias GoodsRepository = app.usecases.stars.StarGoodsUc
