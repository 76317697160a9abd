/*
 * Makes SpecialUnitsUc a name for app.domain.SpecialOffersService, the type
 * SpecialOffersRepository also names.
 */
package specialunits

typealias SpecialUnitsUc = app.domain.SpecialOffersService
