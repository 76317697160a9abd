/*
 * A history row holding a date string, with view type 0.
 */
package app.history4

data class DateItem(val date : String? = null) : HistoryItem(){
    override val viewType: Int = 0
}
