/*
 * Another name for StarGoodsUc, so code can refer to it as StarsApi.
 */
package api

typealias StarsApi = app.usecases.stars.StarGoodsUc
