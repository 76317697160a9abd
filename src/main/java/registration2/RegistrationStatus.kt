package registration2

/**
 * A result of a registration step, posted once through the view model's result stream: the phone
 * save results and the screens' own statuses.
 */
interface RegistrationStatus

typealias ResultState = RegistrationStatus
