package deliverymap

/** The screen's directions as NavigationRouter names them; the actions are those of [delivery2.DeliveryFragmentDirections]. */
typealias DeliveryMapFragmentDirections = delivery2.DeliveryFragmentDirections
