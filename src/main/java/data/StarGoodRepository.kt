/*
 * Lets data code refer to StarGoodsUc as StarGoodRepository.
 */
package data

typealias StarGoodRepository = app.usecases.stars.StarGoodsUc
