/*
 * Units a tariff period can be measured in.
 */
package app.tariff.units

enum class PeriodUnit {
    DAYS,
    MONTH,
    YEARS
}
