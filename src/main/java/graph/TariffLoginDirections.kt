package graph

/** The screen's directions as NavigationRouter names them; the actions are those of [app.main.DeliveryDirections]. */
typealias TariffLoginDirections = app.main.DeliveryDirections
