/*
 * Pairs a header string with optional username and password credentials.
 */
package api.model

data class RequestHeaderData(
    val header: String,
    val credential: UsernamePasswordCredentials?
)
