package subscription

/** The screen's directions as NavigationRouter names them; the actions are those of [app.payments.ToBrinoVexToPayDirections]. */
typealias SubscriptionChooseFragmentDirections = app.payments.ToBrinoVexToPayDirections
