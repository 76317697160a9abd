package bookingsummary

/** The screen's directions as NavigationRouter names them; the actions are those of [booking.ToBookingToPayDirections]. */
typealias BookingSummaryFragmentDirections = booking.ToBookingToPayDirections
