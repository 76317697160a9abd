package specialoffers

/** The special offers repository under the name the main screen imports. */
typealias SpecialOffersRepository = specialoffers.repository.SpecialOffersRepository
