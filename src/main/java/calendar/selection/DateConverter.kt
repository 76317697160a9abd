package calendar.selection

import java.util.Date
import mw.j_2

object DateConverter {
    /**
     * CalendarBuilder uses this to convert each built day's Date.
     */
    fun Date.toLocalDate(): j_2 {
        return j_2.s(this)
    }
}
