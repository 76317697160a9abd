/*
 * One parking tariff made of three Ints: cost, interval and maximum count.
 */
package app.config

data class ParkingTariffs(
    val cost: Int,
    val timeInterval: Int,
    val maxCount: Int,
)
