/*
 * Gson request body for feedback on a push: rating, message text and recall flag.
 */
package app.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackRequest(
    @SerializedName("pushId") val pushId: Int,
    @SerializedName("message") val message: String,
    @SerializedName("rating") val rating: Int,
    @SerializedName("recall") val recall: Boolean
)
