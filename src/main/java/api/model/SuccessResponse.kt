/*
 * Holds a single Boolean named isSuccessful, with no JSON name mapping.
 */
package api.model

data class SuccessResponse(
    val isSuccessful: Boolean
)
