/*
 * Builds JallaVelParams from stored config, falling back field by field to built-in defaults. A
 * null config, or any null field, takes the default, so a partial config keeps the defaults for
 * whatever it omits.
 */
package app.config.mapping

import app.config.JallaVelParams
import com.zalderia.config.data.models.JallaVelParamsStorage

object JallaVelConfigMapper {
fun buildJallaVelConfig(
    config: JallaVelParamsStorage?
): JallaVelParams {
    val locationUpdateIntervalMinutes = config?.jallaVelLocationUpdateInterval ?: 10
    val title = config?.jallaVelTitle ?: "Hello!"
    // The default texts hold placeholders such as $first_name and $distance, escaped with \$ so
    // that Kotlin keeps them literal instead of interpolating.
    val text = config?.jallaVelText
        ?: "\$first_name! Получите бонусы за покупки по Вашей карте в \$retail_point_name: \$retail_point_address - \$distance метров. Баланс \$balance"
    val textNotAuthorized = config?.jallaVelTextNotAuthorized
        ?: "Получите бонусы за покупки в \$retail_point_name: \$retail_point_address - \$distance метров"
    val silentTimeout = config?.jallaVelSilentTimeout ?: 30
    val maxPush = config?.jallaVelMaxPerDay ?: 5

    return JallaVelParams(
        locationUpdateIntervalMinutes,
        title,
        text,
        textNotAuthorized,
        silentTimeout,
        maxPush
    )
}
}
