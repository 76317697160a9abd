package app.delivery

import app.delivery2.DeliveryBasketRepository
import app.main.AppRule
import com.zalderia.staff.domain.models.delivery.DeliveryBasketGood
import com.zalderia.staff.domain.models.delivery.DeliveryRangeProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DeliveryRulesTest {
    @get:Rule val app = AppRule()

    /**
     * A getter, not a stored value: a stored value would resolve at construction, before the rule
     * has started the app's Koin.
     */
    private val basketUc get() = GlobalContext.get().get<DeliveryBasketUc>()
    private val basketRepository get() = GlobalContext.get().get<DeliveryBasketRepository>()

    private fun good(id: String, price: String, count: Int) =
        DeliveryBasketGood(id, id, "блюдо $id", "", BigDecimal(price), null, count)

    /** Today + [days] at [hour]:[minute]. */
    private fun at(days: Int, hour: Int, minute: Int = 0): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, days); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    @Test
    fun basketTotalIsPriceTimesCountOfEveryGood() = runBlocking {
        basketRepository.addGoods(listOf(good("1", "150.50", 2), good("2", "99", 1)))
        // 150.50 × 2 + 99 × 1 = 301 + 99 = 400.
        assertEquals(400.0, basketUc.totalPrice.first(), 0.001)
    }

    @Test
    fun basketCountsAsChangedOnOtherCountOtherGoodOrOtherPoint() {
        val local = listOf(good("1", "10", 2), good("2", "5", 1))
        // The same goods in reverse order with the same point count as unchanged. Each case below
        // differs in one respect: a count, a good, the point, or fewer goods.
        assertEquals(false, basketUc.isBasketChanged(local, 7, local.reversed(), 7L))
        assertEquals(true, basketUc.isBasketChanged(local, 7, listOf(good("1", "10", 3), good("2", "5", 1)), 7L))
        assertEquals(true, basketUc.isBasketChanged(local, 7, listOf(good("1", "10", 2), good("3", "5", 1)), 7L))
        assertEquals(true, basketUc.isBasketChanged(local, 7, local, 8L))
        assertEquals(true, basketUc.isBasketChanged(local, 7, local.take(1), 7L))
    }

    @Test
    fun serverBasketWithoutPointClearsTheLocalBasket() = runBlocking(Dispatchers.IO) {
        basketRepository.addGoods(listOf(good("1", "10", 1)))
        // The server basket holds a good, but with a null point the local basket ends empty: 1
        // good becomes 0.
        basketUc.saveBasketAndPointId(listOf(good("2", "10", 1)), null)
        assertEquals(0, basketRepository.getBasketCount())
    }

    @Test
    fun slotsAreStartTimesByIntervalBeforeTheRangeEnd() {
        val slots = DeliveryTimeSlotCalculator().groupSlotsByDay(
            listOf(DeliveryRangeProperties(at(1, 10), at(1, 12))), 30, null)
        assertEquals(mapOf(0 to listOf(at(1, 10), at(1, 10, 30), at(1, 11), at(1, 11, 30))), slots)
    }

    @Test
    fun pastRangesAreSkippedAndOvernightRangesContinueOnTheNextDay() {
        // The range two days back is dropped. From 22:00 to 01:00 with 60 minutes gives 22:00 and
        // 23:00 on one day and 0:00 on the next. The keys count the days that have slots from 0,
        // so tomorrow is 0 here.
        val slots = DeliveryTimeSlotCalculator().groupSlotsByDay(listOf(
            DeliveryRangeProperties(at(-2, 10), at(-2, 12)),
            DeliveryRangeProperties(at(1, 22), at(2, 1))), 60, null)
        assertEquals(listOf(at(1, 22), at(1, 23)), slots[0])
        assertEquals(listOf(at(2, 0)), slots[1])
        assertEquals(2, slots.size)
    }
}
