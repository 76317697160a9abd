package brinovex

/** The screen's directions as NavigationRouter names them; the actions are those of [app.ui.brinovex.BrinoVexFragmentDirections]. */
typealias BrinoVexFragmentDirections = app.ui.brinovex.BrinoVexFragmentDirections
