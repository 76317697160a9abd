package app.dto

import lq.c_2

/**
 * Both fields are required, with no defaults, unlike the response classes here.
 */
data class SendDraftEmailRequest(
    @c_2("draftId")
    val draftId: String,

    @c_2("email")
    val email: String
)
