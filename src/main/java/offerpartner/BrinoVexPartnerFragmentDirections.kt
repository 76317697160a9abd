package offerpartner

/** The screen's directions as NavigationRouter names them; the actions are those of [app.brinovex.BrinoVexFragmentDirections]. */
typealias BrinoVexPartnerFragmentDirections = app.brinovex.BrinoVexFragmentDirections
