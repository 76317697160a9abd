package tariffs

/** The screen's directions as NavigationRouter names them; the actions are those of [app.tariff.ToBrinoVexToPayDirections]. */
typealias ChooseTariffFragmentDirections = app.tariff.ToBrinoVexToPayDirections
