package place

/** The screen's directions as NavigationRouter names them; the actions are those of [app.place2.PlaceFragmentDirections]. */
typealias PlaceFragmentDirections = app.place2.PlaceFragmentDirections
