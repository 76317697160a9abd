package deliverymethods

/** The screen's directions as NavigationRouter names them; the actions are those of [delivery2.DeliveryFragmentDirections]. */
typealias DeliveryMethodsFragmentDirections = delivery2.DeliveryFragmentDirections
