/*
 * Push services that a device token can come from.
 */
package user.repository

enum class PushProvider {
    FIREBASE,
    RUSTORE
}
