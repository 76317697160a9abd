/*
 * Holds a non-null user name and password; RequestHeaderData refers to it.
 */
package api.model

data class UsernamePasswordCredentials(
    val userName: String,
    val password: String
)
