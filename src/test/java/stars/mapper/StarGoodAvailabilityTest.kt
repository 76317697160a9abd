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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StarGoodAvailabilityTest {

    private val now = Date()
    private val hour = 3_600_000L

    private fun good(nextDateAvailable: String) = StarGood(
        7, "Кофе", "", 100, Currency.Star, "Еда", "", "Зерно", "", "c7", "", "", "", true, 2, nextDateAvailable
    )

    private fun iso(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(date)

    @Test
    fun aGoodBoughtUpToTheLimitTellsInHowManyDaysItCanBeBoughtAgain() {
        assertEquals(2, good(iso(Date(now.time + 36 * hour))).toStarGoodItem(now).availableIn)
        assertEquals(1, good(iso(Date(now.time - 12 * hour))).toStarGoodItem(now).availableIn)
    }

    @Test
    fun withoutANextDateTheGoodIsAvailableNow() {
        val item = good("").toStarGoodItem(now)

        assertEquals(0, item.availableIn)
        assertEquals(7, item.id)
        assertEquals("c7", item.certificateId)
    }
}
