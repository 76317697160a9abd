package auth.registration

/**
 * The registration profile screen's name for the activity-scoped view model holding the loaded card.
 */
typealias AuthRegistrationSharedViewModel = SharedAuthRegistrationViewModel
