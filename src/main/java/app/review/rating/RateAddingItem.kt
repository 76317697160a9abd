/*
 * List item for one review question: its id, an icon, a label in the device language, and a
 * mutable checked flag.
 */
package app.review.rating

import app.ui.adapters.Identifiable
import app.util.isRussianLocale
import com.zalderia.config.domain.models.ReviewQuestion
import com.zalderia.config.domain.models.ReviewQuestion.ReviewQuestionIcon
import com.zalderia.patriot.R

data class RateAddingItem(override val id: Int, val drawableRes: Int, val rateAddingLabel: String, var isChecked: Boolean) : Identifiable {
    /**
     * Builds an unchecked item from a question; the label is Russian when isRussianLocale is true,
     * otherwise English.
     */
    constructor(reviewQuestion: ReviewQuestion) : this(
        reviewQuestion.id,
        drawableRes = when (reviewQuestion.iconName) {
            ReviewQuestionIcon.DISH -> R.drawable.ic_rate_dish
            ReviewQuestionIcon.ASSORTMENT -> R.drawable.ic_rate_assortment
            ReviewQuestionIcon.WAITER -> R.drawable.ic_rate_waiter
            ReviewQuestionIcon.MOBILE_APP -> R.drawable.ic_rate_mobile
            // Unknown icons reuse the mobile-app drawable.
            ReviewQuestionIcon.UNKNOWN -> R.drawable.ic_rate_mobile
        },
        if (isRussianLocale()) reviewQuestion.questionRu else reviewQuestion.questionEng,
        isChecked = false
    )
}
