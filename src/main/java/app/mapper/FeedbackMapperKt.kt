/*
 * Converts a FeedbackData into a FeedbackRequest by copying its four fields one to one.
 */
package app.mapper

import com.zalderia.staff.domain.models.user.FeedbackData
import app.feedback.FeedbackRequest

internal fun FeedbackData.toFeedbackModel(): FeedbackRequest = FeedbackRequest(
    pushId = pushId,
    message = message,
    rating = rating,
    recall = recall
)
