/*
 * Extension functions that fill TextViews with formatted prices, discounts, bonuses, distances,
 * durations and dates from string and plural resources, and hide the view when there is no value.
 * Most value setters reduce their input to a string or null and pass it to setTextOrHideGone,
 * which calls hide(), or to setTextOrHideInvisible, which calls makeInvisible. The old-price
 * setters leave a strike-through flag and a colour on the view, and setBonusText removes both, so
 * the call made last decides how a reused view looks. loadCompoundDrawables fetches its image
 * through Glide and sets it later, when the load finishes.
 */
package app.ui2

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.text.formatWithThousands
import app.ui.utils.getPluralOrDefault
import app.ui.utils.getQuantityString2
import app.util2.reformatIsoToDate
import app.util2.reformatIsoToTime
import com.zalderia.patriot.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.textfield.TextInputEditText
import view.hide
import view.makeInvisible
import view.makeTextClickable
import view.show
import java.util.Locale
import kotlin.math.roundToInt

/**
 * A null price clears and hides the view; otherwise the amount is grouped by thousands and placed
 * in the rouble template.
 */
fun TextView.setPriceText(price: Double?) {
    val priceText = price?.let {
        this.resources.getString(
            R.string.s_rouble_unit_without_penny,
            it.formatWithThousands()
        )
    }
    setTextOrHideGone(priceText)
}

fun TextView.setDiscountText(discount: Int?) {
    // Zero and negative discounts count as missing, so 0 hides the view and 15 is shown through
    // the discount template.
    val discountText = discount?.let { if (it > 0) it else null }?.let {
        this.resources.getString(
            R.string.good_discount_template,
            it
        )
    }
    setTextOrHideGone(discountText)
}

/**
 * The strike-through and colour are applied even when the text ends up hidden.
 */
fun TextView.setOldPriceStrikethrough(price: Double?, priceOld: Double?) {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    setTextColor(ContextCompat.getColor(context, R.color.good_price_color))
    // The price is shown only when it is strictly greater than priceOld, and a null priceOld
    // counts as 0: price 1200 with priceOld 1000 is shown, while 900 with priceOld 1000 hides the
    // view.
    val priceText = price?.let { if (it > (priceOld ?: 0.0)) it else null }?.let {
        this.resources.getString(
            R.string.s_rouble_unit_without_penny,
            it.formatWithThousands()
        )
    }
    setTextOrHideGone(priceText)
}

// TODO: Переименовать методы с приставкой Alt, сделать им видимость
fun TextView.setPriceTextAlt(price: Double?) {
    val priceText = price?.let {
        this.resources.getString(
            R.string.s_rouble_unit_without_penny,
            it.formatWithThousands()
        )
    }
    setTextOrHideInvisible(priceText)
}

/**
 * Same rule as setOldPriceStrikethrough, but a missing value makes the view invisible instead of
 * calling hide().
 */
fun TextView.setOldPriceStrikethroughAlt(price: Double?, priceOld: Double?) {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    setTextColor(ContextCompat.getColor(context, R.color.good_price_color))
    val priceText = price?.let { if (it > (priceOld ?: 0.0)) it else null }
        ?.let {
            this.resources.getString(
                R.string.s_rouble_unit_without_penny,
                it.formatWithThousands()
            )
        }
    setTextOrHideInvisible(priceText)
}

/**
 * The number and its plural unit word go into a two-slot template; for example, 3 with MONTH takes
 * the plural form for 3 from plurals_month.
 */
fun TextView.setDurationText(duration: Int, durationType: app.tariff.units.PeriodUnit) {
    this.text = this.context.getString(
        R.string.s_s,
        duration.toString(),
        (when (durationType) {
            app.tariff.units.PeriodUnit.DAYS -> this.context.getQuantityString2(
                com.zalderia.patriot.R.plurals.plurals_days,
                duration
            )
            app.tariff.units.PeriodUnit.MONTH -> this.context.getQuantityString2(
                com.zalderia.patriot.R.plurals.plurals_month,
                duration
            )
            app.tariff.units.PeriodUnit.YEARS -> this.context.getQuantityString2(
                com.zalderia.patriot.R.plurals.plurals_year,
                duration
            )
        })
    )
}

/**
 * SRC_IN recolours each relative compound drawable while keeping its alpha shape; empty slots are
 * skipped.
 */
fun TextView.tintCompoundDrawables(@ColorInt color: Int) =
    compoundDrawablesRelative.forEach { it?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }

fun TextView.setDistanceText(distance: Double) {
    // Cutoffs are strict: 100000 gives "100" km, 1000 gives "1000" m, 2345 gives "2.3" km, and
    // 999.6 gives "1000" m.
    val distanceText = when {
        distance > 100000 -> context.getString(R.string.default_address_more_100_km)
        distance > 1000 -> String.format(
                context.getString(R.string.form_kilometers),
                (distance / 1000f).toFloat().formatOneDecimal()
        )
        else -> String.format(
                context.getString(R.string.form_meters),
                distance.roundToInt()
        )
    }
    text = distanceText
}

fun TextView.setMoreOffersText(moreCount: Int) {
    // Only a positive count shows the view; a negative count hides it but still formats text,
    // since only 0 sets the text to empty.
    visibility = if (moreCount > 0) View.VISIBLE else View.GONE
    text = if (moreCount == 0) {
        ""
    } else {
        context.getString(
                R.string.hot_offers_more,
                moreCount,
                context.getQuantityString2(
                        R.plurals.plurals_offer,
                        moreCount
                )
        )
    }
}

fun TextView.setBonusText(bonusCount: Double?) {
    // Zero, negative or null bonuses hide the view; the plural form comes from getPluralOrDefault,
    // which also receives a default string.
    val bonusText = bonusCount?.let { if (it > 0.0) it else null }?.let {
        this.resources.getString(
            R.string.s_s_plus,
            it.formatWithThousands(),
            this.context.getPluralOrDefault(R.plurals.plurals_bonuses, R.string.default_bonuses, it)
        )
    }
    setTextOrHideGone(bonusText)
    // для отмены предшествующих эффектов
    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    setTextColor(Color.BLACK)
}

/**
 * Unlike setTextOrHideGone, this one parses the text as HTML with flag 0, so markup in the string
 * is rendered.
 */
fun TextView.setTextOrHide(text: String?) {
    if (text == null || text.isBlank()) {
        this.text = ""
        hide()
    } else {
        show()
        this.text = HtmlCompat.fromHtml(text, 0)
    }
}

fun TextView.setTextResOrHide(text: Int?) {
    // The R.string.empty resource id is treated the same as no text.
    if (text == null || text == R.string.empty) {
        this.text = ""
        hide()
    } else {
        show()
        this.setText(text)
    }
}

fun TextView.setTextOrHideGone(text: String?) {
    // Text made only of whitespace counts as blank, so "  " hides the view.
    if (text == null || text.isBlank()) {
        this.text = ""
        // TODO: сделать логику видимости и логику как переопределить
        // TODO: extension принимать null, и сразу убрать лишние setTextOrHide, при этом, если
        // TODO: text == null не менять видимость
        this.hide()
    } else {
        this.show()
        this.text = text
    }
}

fun TextView.setTextOrHideInvisible(text: String?) {
    if (text == null || text.isBlank()) {
        this.text = ""
        this.makeInvisible()
    } else {
        this.show()
        this.text = text
    }
}

fun TextInputEditText.setTextIfUnfocused(text: String) {
    // Skips the update while the user is editing, so typing and the cursor are not overwritten; it
    // also skips equal text, which avoids firing text watchers for nothing.
    if (!isFocused && this.text.toString() != text) {
        setText(text)
    }
}

fun TextInputEditText.setTextIfNotEmpty(text: String) {
    // An empty argument leaves the current content in place.
    if (text.isNotEmpty()) {
        setText(text)
    }
}

fun TextView.setSubscriptionEndText(date: String) {
    // The ISO string is converted separately into a date part and a time part, which are joined by
    // a space.
    this.text = context.getString(
            R.string.profile_subscription_duration_to,
            "${date.reformatIsoToDate()} ${date.reformatIsoToTime()}"
    )
}

/**
 * Rounds to one decimal before formatting: 2.96 becomes 29.6, then 30, then 3.0, which prints as
 * "3".
 */
private fun Float.formatOneDecimal(): String =
        (this * 10).roundToInt().div(10f).formatDecimal(1)

/**
 * Whole values print with no decimals, and all other values use Locale.US, so the separator is
 * always a dot.
 */
private fun Float.formatDecimal(decimal: Int): String =
        if (this.toFloat() % 1 == 0f) this.roundToInt().toString()
        else String.format(Locale.US, "%.${decimal}f", this)

/**
 * loads compound drawable and sets it to textView
 * @param url the url from which to load the compound drawable
 * @param left boolean that defines whether drawable must be set for this position
 * @param top boolean that defines whether drawable must be set for this position
 * @param right boolean that defines whether drawable must be set for this position
 * @param bottom boolean that defines whether drawable must be set for this position
 */
fun TextView.loadCompoundDrawables(
    url: String,
    left: Boolean = false,
    top: Boolean = false,
    right: Boolean = false,
    bottom: Boolean = false
) {
    // The load is asynchronous; the view keeps its current drawables until the image arrives, and
    // nothing is removed when the load is cleared.
    Glide.with(context)
        .load(url)
        .into(object : CustomTarget<Drawable>() {
            override fun onLoadCleared(drawable: Drawable?) {
                // none
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Each slot whose flag is true gets the same drawable, and each slot whose flag is
                // false is set to null, which removes any drawable already there.
                setCompoundDrawablesWithIntrinsicBounds(
                    if (left) resource else null,
                    if (top) resource else null,
                    if (right) resource else null,
                    if (bottom) resource else null
                )
            }
        })
}

/**
 * trimmed text of this TextView or null if text is blank
 */
val TextView.trimmedTextOrNull: String?
    get() = text.toString().trim().ifEmpty { null }

/**
 * After the title is set, the "log in" string is passed to makeTextClickable with the accent
 * colour and underline on; with a null listener, the click does nothing.
 */
fun TextView.setLoginButton(loginTitle: Int, loginListener: (() -> Unit)?) {
    setText(loginTitle)
    makeTextClickable(context.getString(R.string.log_in), ContextCompat.getColor(context, R.color.colorAccent), underline = true) { loginListener?.invoke() }
}
