/*
 * The special offers service under the name its callers use.
 */
package app.specialoffers

typealias SpecialOffersUc = app.domain.SpecialOffersService
