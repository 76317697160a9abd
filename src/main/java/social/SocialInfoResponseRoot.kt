package social

import lq.c_2

/**
 * Top-level wrapper. It is null when the "response" key is missing.
 */
data class SocialInfoResponseRoot(
    @c_2("response") val response: SocialInfoResponse?
)
