/*
 * Makes SpecialOffersRepository a second name for app.domain.SpecialOffersService, as
 * SpecialUnitsUc is.
 */
package specialoffers

typealias SpecialOffersRepository = app.domain.SpecialOffersService
