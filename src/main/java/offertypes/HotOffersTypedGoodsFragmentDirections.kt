package offertypes

/** The screen's directions as NavigationRouter names them; the actions are those of [app.brinovex.BrinoVexFragmentDirections]. */
typealias HotOffersTypedGoodsFragmentDirections = app.brinovex.BrinoVexFragmentDirections
