package usecases

import app.usecases.brinovex.BrinoVexUc

/** The hot offers use case, under the name the main screen takes it by. */
typealias HotOffersUc = BrinoVexUc

/** Loads the offers and categories from the server into the store. */
suspend fun HotOffersUc.fetch() = refreshOffers()
