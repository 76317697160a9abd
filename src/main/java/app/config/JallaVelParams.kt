/*
 * Texts and integer limits, where the Int intervals and timeout carry no stated unit.
 */
package app.config

data class JallaVelParams(
    val jallaVelLocationUpdateInterval: Int,
    val jallaVelTitle: String,
    val jallaVelText: String,
    val jallaVelTextNotAuthorized: String,
    val jallaVelSilentTimeout: Int,
    val jallaVelMaxPerDay: Int,
)
