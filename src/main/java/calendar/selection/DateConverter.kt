/*
 * Converts a Date to a Joda LocalDate, as an extension or as a Java-callable function.
 */
package calendar.selection

import java.util.Date
import org.joda.time.LocalDate

object DateConverter {
    fun Date.toLocalDate(): LocalDate {
        return LocalDate.fromDateFields(this)
    }

    @JvmName("toLocalDateOf")
    fun toLocalDate(date: Date): LocalDate = date.toLocalDate()
}
