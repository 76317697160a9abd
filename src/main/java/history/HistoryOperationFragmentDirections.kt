package history

/** The screen's directions as NavigationRouter names them; the actions are those of [app.history2.HistoryFragmentDirections]. */
typealias HistoryOperationFragmentDirections = app.history2.HistoryFragmentDirections
