/*
 * Draws an animated loading indicator: an oval shadow, a card and icon tilted by 15 degrees above
 * it, and two level lines of text below. One ValueAnimator ping-pongs the card and logo edges and
 * the shadow size, writing them into mutable fields and invalidating each frame; onDraw reads them
 * through getters that refill reused rectangles. The scaled icon, its source rectangle and both
 * text lines come from lazies whose helper classes read this view's internal fields on first draw.
 * The animation is cancelled on detach and restarted on attach.
 */
package com.zalderia.common.assets.widgets.loaders

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zalderia.patriot.R.color as ColorRes
import com.zalderia.patriot.R.dimen as DimenRes
import com.zalderia.patriot.R.drawable as DrawableRes
import com.zalderia.patriot.R.string as StringRes
import com.zalderia.patriot.R.styleable as StyleableRes
import app.ui.utils.withAlpha
import kotlin.math.min
import kotlin.math.tan

class CardLoader(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val resources = getContext().resources
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var cardColor = ContextCompat.getColor(context, ColorRes.card_loader_card)
    private val shadowColor = Color.BLACK.withAlpha(6)
    /**
     * Decoded eagerly and read by CardIconScaler; once cardIcon is first read this bitmap may
     * already be recycled, so only the scaled copy can be drawn.
     */
    internal val cardIconBitmap = BitmapFactory.decodeResource(resources, DrawableRes.card_loader_icon)
    private val cardIconLazy = lazy(CardIconScaler(this))
    private val cornerRadius = resources.getDimensionPixelSize(DimenRes.card_loader_corner_radius).toFloat()
    internal val logoWidth = resources.getDimensionPixelSize(DimenRes.card_loader_logo_size).toFloat()
    private val cardWidth = resources.getDimensionPixelSize(DimenRes.card_loader_card_width).toFloat()
    private val baseSize = resources.getDimensionPixelSize(DimenRes.card_loader_card_height).toFloat()
    /**
     * Vertical layout is derived from baseSize; with baseSize 130, topMargin is 65 and
     * bounceOffset about 8.7.
     */
    private val topMargin = baseSize / 2
    private val bounceOffset = baseSize / 15

    /**
     * Current shadow size, rewritten by the animator; it begins at the full dimension and the
     * holders below shrink it to half.
     */
    private var shadowWidth = resources.getDimensionPixelSize(DimenRes.card_loader_shadow_width).toFloat()
    private var shadowHeight = resources.getDimensionPixelSize(DimenRes.card_loader_shadow_height).toFloat()
    private val shadowWidthEnd = resources.getDimensionPixelSize(DimenRes.card_loader_shadow_width) / 2f
    private val shadowHeightEnd = resources.getDimensionPixelSize(DimenRes.card_loader_shadow_height) / 2f
    private val shadowWidthStart = resources.getDimensionPixelSize(DimenRes.card_loader_shadow_width).toFloat()
    private val shadowHeightStart = resources.getDimensionPixelSize(DimenRes.card_loader_shadow_height).toFloat()
    /**
     * The shadow shrinks from full to half size over each forward pass, while the card rises.
     */
    private val shadowHeightHolder = PropertyValuesHolder.ofFloat(SHADOW_HEIGHT, shadowHeightStart, shadowHeightEnd)
    private val shadowWidthHolder = PropertyValuesHolder.ofFloat(SHADOW_WIDTH, shadowWidthStart, shadowWidthEnd)

    private val textPadding = resources.getDimensionPixelSize(DimenRes.card_loader_text_padding).toFloat()
    private val textSize = resources.getDimensionPixelSize(DimenRes.card_loader_text_size).toFloat()
    internal var bonusText = ""
        private set
    private val firstLineLazy = lazy(FirstLineProvider(this))
    private val secondLineLazy = lazy(SecondLineProvider(this))

    /**
     * Rest position of the card: top at baseSize/1.3 + topMargin, height baseSize; with baseSize
     * 130, top is 165 and bottom 295.
     */
    private var cardTop = baseSize / 1.3f + topMargin
    private var cardBottom = baseSize / 1.3f + baseSize + topMargin
    /**
     * The top starts bounceOffset below its rest value while the bottom starts at rest, so the
     * card is squashed at its lowest point; both end topMargin higher. With baseSize 130, top runs
     * 173.7 to 100 and bottom 295 to 230.
     */
    private val cardTopHolder = PropertyValuesHolder.ofFloat(CARD_TOP_POINT, cardTop + bounceOffset, cardTop - topMargin)
    private val cardBottomHolder = PropertyValuesHolder.ofFloat(CARD_BOTTOM_POINT, cardBottom, cardBottom - topMargin)
    private var logoTop = (baseSize) / 2f - logoWidth / 2f + baseSize / 1.3f + topMargin
    private var logoBottom = (baseSize) / 2f + logoWidth / 2f + baseSize / 1.3f + topMargin
    private val logoTopHolder = PropertyValuesHolder.ofFloat(LOGO_TOP_POINT, logoTop + bounceOffset, logoTop - topMargin)
    private val logoBottomHolder = PropertyValuesHolder.ofFloat(LOGO_BOTTOM_POINT, logoBottom, logoBottom - topMargin)

    /**
     * Built while width is still 0 before layout; bottomShadowRectF recomputes every edge on each
     * draw, so these starting values are overwritten before use.
     */
    private val shadowRect =
        RectF(
            width / 2 - shadowWidth / 2,
            topMargin + baseSize + baseSize / 1.3f - shadowHeight / 2 - shadowHeight / 1.3f,
            width / 2 + shadowWidth / 2,
            topMargin + baseSize + baseSize / 1.3f + shadowHeight / 2 - shadowHeight / 1.3f
        )

    private val cardRect =
        RectF(
            width / 2 - cardWidth / 2 - padding,
            cardTop,
            width / 2 + cardWidth / 2 - padding,
            cardBottom
        )

    private val logoPlaceRectLazy = lazy(CardIconRectProvider(this))
    private val logoRect =
        RectF(
            width / 2 - logoWidth / 2 - padding,
            logoTop,
            width / 2 + logoWidth / 2 - padding,
            logoBottom
        )
    /**
     * Reverse mode with infinite repeats runs each 800 ms pass forward then back. It starts here
     * during construction, so onAttachedToWindow starts it only when it is not already started.
     */
    private val animator = ValueAnimator().apply {
        setValues(cardTopHolder, cardBottomHolder, logoTopHolder, logoBottomHolder, shadowHeightHolder, shadowWidthHolder)
        duration = 800
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            // Keys must match the holder names; values are Float because every holder is built
            // with ofFloat.
            cardTop = it.getAnimatedValue(CARD_TOP_POINT) as Float
            cardBottom = it.getAnimatedValue(CARD_BOTTOM_POINT) as Float
            logoTop = it.getAnimatedValue(LOGO_TOP_POINT) as Float
            logoBottom = it.getAnimatedValue(LOGO_BOTTOM_POINT) as Float
            shadowWidth = it.getAnimatedValue(SHADOW_WIDTH) as Float
            shadowHeight = it.getAnimatedValue(SHADOW_HEIGHT) as Float
            invalidate()
        }
        start()
    }

    private val cardIcon: Bitmap
        get() = cardIconLazy.value
    private val firstLine: String
        get() = firstLineLazy.value
    private val secondLine: String
        get() = secondLineLazy.value
    private val logoPlaceToDrawRect: Rect
        get() = logoPlaceRectLazy.value
    /**
     * Centred on the view width; the vertical centre is the card's rest bottom raised by
     * shadowHeight/1.3, so a shadow shrinking from 40 to 20 moves its centre from 30.8 to 15.4
     * above that line. width / 2 is integer division: width 301 gives 150.
     */
    private val bottomShadowRectF: RectF
        get() {
            shadowRect.left = width / 2 - shadowWidth / 2
            shadowRect.top = topMargin + baseSize + baseSize / 1.3f - shadowHeight / 2 - shadowHeight / 1.3f
            shadowRect.right = width / 2 + shadowWidth / 2
            shadowRect.bottom = topMargin + baseSize + baseSize / 1.3f + shadowHeight / 2 - shadowHeight / 1.3f

            return shadowRect
        }
    private val cardRectF: RectF
        get() {
            cardRect.set(
                width / 2 - cardWidth / 2 - padding,
                cardTop,
                width / 2 + cardWidth / 2 - padding,
                cardBottom
            )
            return cardRect
        }
    private val logoRectF: RectF
        get() {
            logoRect.set(
                width / 2 - logoWidth / 2 - padding,
                logoTop,
                width / 2 + logoWidth / 2 - padding,
                logoBottom
            )
            return logoRect
        }

    // Horizontal shift that compensates the rotation of the card
    private val padding: Float
        get() = (baseSize * tan(Math.toRadians(15.0)) * 1.5f).toFloat()

    /**
     * Baselines use shadowHeightStart rather than the animated height, so the text stays still;
     * the second baseline sits 2 × textPadding below the first.
     */
    private fun drawText(canvas: Canvas) {
        // The paint is shared by all draw steps; bold and letter spacing set here stay on it,
        // while drawShadow and drawCard reset only color and style.
        paint.apply {
            color = android.graphics.Color.BLACK
            textSize = this@CardLoader.textSize
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
            letterSpacing = 0.1f
        }
        canvas.drawText(
            firstLine,
            width / 2f,
            topMargin + baseSize + baseSize / 1.3f + shadowHeightStart / 2 + textPadding,
            paint
        )
        canvas.drawText(
            secondLine,
            width / 2f,
            topMargin + baseSize + baseSize / 1.3f + shadowHeightStart / 2 + textPadding * 3,
            paint
        )
    }

    private fun drawShadow(canvas: Canvas) {
        paint.apply {
            color = shadowColor
            style = Paint.Style.FILL
        }
        canvas.drawOval(bottomShadowRectF, paint)
    }

    private fun drawCard(canvas: Canvas) {
        paint.apply {
            color = cardColor
            style = Paint.Style.FILL
        }
        canvas.drawRoundRect(cardRectF, cornerRadius, cornerRadius, paint)
    }

    /**
     * Copies the logoWidth-square source region of the scaled icon into the animated logo
     * rectangle; the first call triggers the scaling.
     */
    private fun drawLogo(canvas: Canvas) {
        canvas.drawBitmap(cardIcon, logoPlaceToDrawRect, logoRectF, paint)
    }

    /**
     * Named resolveSizeFor on the JVM so it does not share a JVM signature with View's static
     * resolveSize(int, int).
     */
    @JvmName("resolveSizeFor")
    private fun resolveSize(desiredSize: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)

        // EXACTLY takes the parent size, AT_MOST caps the desired size (desired 400 against a 300
        // limit gives 300), and any other mode uses the desired size.
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            MeasureSpec.AT_MOST -> min(desiredSize, size)
            MeasureSpec.UNSPECIFIED -> desiredSize
            else -> desiredSize
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shadow is drawn first so the card and logo cover it.
        drawShadow(canvas)
        // save/restore confines the rotation to card and logo so the text is drawn level;
        // canvas.rotate turns about the origin, not the view centre.
        canvas.save()
        // Card and logo are drawn tilted
        canvas.rotate(-15f)
        drawCard(canvas)
        drawLogo(canvas)
        canvas.restore()
        drawText(canvas)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!animator.isStarted) animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Desired width is twice the full shadow width plus horizontal padding and the suggested
        // minimum; height adds topMargin, the shadow, two baseSizes, the text padding and two text
        // lines.
        val desiredWidth =
            suggestedMinimumWidth + paddingLeft + paddingRight + shadowWidthStart.toInt() * 2
        val desiredHeight =
            suggestedMinimumHeight + paddingTop + paddingBottom + topMargin.toInt() + shadowHeightStart.toInt() + baseSize.toInt() * 2 + textPadding.toInt() + textSize.toInt() * 2

        val width = resolveSize(desiredWidth, widthMeasureSpec)
        val height = resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    // Names of the animated values
    companion object {
        private const val CARD_TOP_POINT = "CARD_TOP_POINT"
        private const val CARD_BOTTOM_POINT = "CARD_BOTTOM_POINT"
        private const val LOGO_TOP_POINT = "LOGO_TOP_POINT"
        private const val LOGO_BOTTOM_POINT = "LOGO_BOTTOM_POINT"
        private const val SHADOW_WIDTH = "SHADOW_WIDTH"
        private const val SHADOW_HEIGHT = "SHADOW_HEIGHT"
    }

    /**
     * Runs after every property initializer above, including the animator start. Without attrs,
     * bonusText stays empty so both text lines are empty, and cardColor keeps its resource
     * default.
     */
    init {
        attrs?.run {
            val attributes = context.obtainStyledAttributes(this, StyleableRes.CardLoader)
            // A missing attribute falls back to the string resource; the providers split it at the
            // first newline.
            bonusText = attributes.getString(StyleableRes.CardLoader_bonusText) ?: resources.getString(StringRes.card_loader_bonus_text)
            cardColor = attributes.getColor(StyleableRes.CardLoader_cardColor, ContextCompat.getColor(context, ColorRes.card_loader_card))
            attributes.recycle()
        }
    }
}
