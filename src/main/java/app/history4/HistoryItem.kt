/*
 * Sealed base of history rows; each subtype supplies its adapter view type.
 */
package app.history4

sealed class HistoryItem{

    companion object {}

    abstract val viewType : Int

}
