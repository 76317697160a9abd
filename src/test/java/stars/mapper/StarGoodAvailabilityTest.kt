/*
 * Checks the day count that toStarGoodItem derives from a good's next-available date, measured
 * from a given instant. Each test builds the same good with only that date changed, writes the
 * date in UTC with the iso helper, and compares the resulting availableIn.
 */
package stars.mapper

import com.zalderia.staff.domain.models.stars.Currency
import com.zalderia.staff.domain.models.stars.StarGood
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StarGoodAvailabilityTest {

    /**
     * One instant serves both to build each date and as the count's reference, so time passing
     * during a test cannot shift the count.
     */
    private val now = Date()
    private val hour = 3_600_000L

    private fun good(nextDateAvailable: String) = StarGood(
        7, "Кофе", "", 100, Currency.Star, "Еда", "", "Зерно", "", "c7", "", "", "", true, 2, nextDateAvailable
    )

    /**
     * Pattern and UTC zone match the literal Z suffix, so the written text names the same instant
     * whatever the device's zone.
     */
    private fun iso(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    @Test
    fun aGoodBoughtUpToTheLimitTellsInHowManyDaysItCanBeBoughtAgain() {
        assertEquals(2, good(iso(Date(now.time + 36 * hour))).toStarGoodItem(now).availableIn)
        assertEquals(1, good(iso(Date(now.time - 12 * hour))).toStarGoodItem(now).availableIn)
    }

    /** The next date is UTC, as its Z says: a device ten hours east counts from the same instant. */
    @Test
    fun theNextDateIsReadInUtcWhateverTheDevicesZone() {
        // The default zone is process-wide; the finally restores it so later tests run in the
        // runner's own zone.
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+10:00"))
            assertEquals(2, good(iso(Date(now.time + 30 * hour))).toStarGoodItem(now).availableIn)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun withoutANextDateTheGoodIsAvailableNow() {
        val item = good("").toStarGoodItem(now)

        assertEquals(0, item.availableIn)
        assertEquals(7, item.id)
        assertEquals("c7", item.certificateId)
    }
}
