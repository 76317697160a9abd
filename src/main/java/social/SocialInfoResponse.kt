package social

import lq.c_2

/**
 * Each field may be absent in the response, so all are nullable.
 */
data class SocialInfoResponse(
    @c_2("first_name") val firstName: String?,
    @c_2("last_name") val lastName: String?,
    @c_2("bdate") val birthDate: String?
)
