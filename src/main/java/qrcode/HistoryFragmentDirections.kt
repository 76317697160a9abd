package qrcode

/**
 * The navigation router's name for the directions out of the bonus card and history screen.
 */
typealias HistoryFragmentDirections = app.history.HistoryFragmentDirections
