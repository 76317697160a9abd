package basket

/** The screen's directions as NavigationRouter names them; the actions are those of [payment.navigation.ToPayDirections]. */
typealias ToPayFragmentDirections = payment.navigation.ToPayDirections
