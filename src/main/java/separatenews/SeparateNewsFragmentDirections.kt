package separatenews

/** The screen's directions as NavigationRouter names them; the actions are those of [addresses.AddressesParentFragmentDirections]. */
typealias SeparateNewsFragmentDirections = addresses.AddressesParentFragmentDirections
