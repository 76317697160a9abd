/*
 * Film list settings, where only filmListBaseUrl is required and the others may be null.
 */
package app.config

data class KaroFilms(
    val filmListURL: String?,
    val imageUrlPrefix: String?,
    val filmUrlPrefix: String?,
    val filmListBaseUrl: String,
    val filmListApiEndpoint: String?,
)
