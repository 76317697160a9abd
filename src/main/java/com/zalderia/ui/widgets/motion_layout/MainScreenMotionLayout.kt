/*
 * Builds the main-screen header by inflating an inner MotionLayout and sizing it once, during
 * construction, from the banner's aspect ratio. Which layout is inflated depends on whether a
 * second-card module is enabled. Taps on the bonus card and the second card drive a three-state
 * machine kept in currentState, moving the inner layout between its hide, bonus-only and show-all
 * ConstraintSets and toggling each card's info panel. Showing the cards blurs the pager behind
 * them and hiding them removes the blur, each time reporting visibility through onTouchCallback.
 * setState applies a state from outside without an animated transition, and keyed listeners let
 * callers react when the inner layout finishes a transition.
 */
package com.zalderia.ui.widgets.motion_layout

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import app.features.ModuleMenuHelper
import com.zalderia.common.assets.widgets.PagerTimerView
import com.zalderia.patriot.R
import com.zalderia.ui.mainscreen.MainScreenViewModel
import com.zalderia.ui.widgets.infiniteviewpager.InfiniteScrollViewPager
import com.zalderia.ui.widgets.mainscreen_cardwidget.BaseCardWidget
import com.zalderia.ui.widgets.mainscreen_cardwidget.MainBonusCardWidget
import jp.wasabeef.blurry.Blurry
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import view.hide

/**
 * This view only hosts the inner layout: all transitions, guidelines and transition listeners go
 * through motionLayout, not through this view's own scene.
 */
class MainScreenMotionLayout @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, set, defStyleAttr), KoinComponent {

    /**
     * Resolved lazily on first use, but the layout getter reads it while init is inflating, so the
     * injector must already provide it when the view is constructed.
     */
    private val moduleUc: ModuleMenuHelper by inject()

    /**
     * Holds exactly one banner, so setupPager always takes its no-carousel branch. The first entry
     * also sets the header height in applyLayoutHeights.
     */
    val imageModels = listOf(R.drawable.banner)
    private val motionLayout: MotionLayout
    val viewPager: InfiniteScrollViewPager
    private val headerContainer: RelativeLayout
    val bonusCardWidget: MainBonusCardWidget
    /**
     * Nullable because findViewById returns null when the inflated layout has no view with the
     * chosen id; every use goes through a safe call.
     */
    val secondCardWidget: BaseCardWidget?

    // Поле для отслеживания видимости карточек
    private var cardsVisible = false
    val timerView: PagerTimerView
    /**
     * Changed as soon as a click or setState starts a transition, not when it completes, so a
     * second tap during an animation already sees the new state.
     */
    var currentState: MainScreenViewModel.OffersVisibility =
        MainScreenViewModel.OffersVisibility.HIDE_ALL
        private set
    /**
     * Holds at most one listener per key; addTransitionAction unregisters and replaces any
     * existing entry before adding the new one.
     */
    private val transitionActions: MutableMap<String, TransitionListener> = mutableMapOf()

    // Флаг для отслеживания видимости карусели
    private var hasCarousel = false
    /**
     * Receives true whenever cards are shown and false whenever they are hidden, even if
     * visibility did not change. If the header was not yet laid out, it is called after that
     * layout.
     */
    var onTouchCallback: ((Boolean) -> Unit)? = null

    /**
     * All fields above are initialised before this block runs. That order matters: setupPager
     * writes hasCarousel, and an initializer placed after this block would overwrite it.
     */
    init {
        val inflater = LayoutInflater.from(context)
        // Inflating against this view with attachToRoot false gives the root layout params from
        // this parent, and applyLayoutHeights edits those params later.
        val inflatedView = inflater.inflate(layout, this, false)
        motionLayout = inflatedView as MotionLayout
        addView(motionLayout)

        viewPager = motionLayout.findViewById<InfiniteScrollViewPager>(R.id.main_view_pager)
        headerContainer = motionLayout.findViewById(R.id.header_container)

        timerView = motionLayout.findViewById(R.id.pager_timer_view)

        bonusCardWidget = motionLayout.findViewById(R.id.bonus_card_widget_main)

        //проверяем, какой из виджетов показывать
        secondCardWidget = motionLayout.findViewById(
            if (moduleUc.hasModule("starBonuses"))
                R.id.stars_card_widget_main
            else
                R.id.gift_card_widget_main
        )

        // Добавляем небольшую задержку для второго виджета
        Handler(Looper.getMainLooper()).postDelayed({
            // Posted to the main looper, so it runs 100 ms after construction whether or not the
            // view is attached by then.
            secondCardWidget?.visibility = View.VISIBLE
        }, 100)

        setupClickListeners()
        // Must run after the views are looked up, because it hides the timer, disables pager
        // scrolling and sizes the inner layout.
        setupPager()
    }

    /**
     * Управляет видимостью карточек на экране.
     *
     * Если layout шапки уже готов, сразу запускает анимацию карусели и вызывает onTouchCallback,
     * иначе ждёт следующего изменения layout.
     *
     * @param show true для показа карточек, false для скрытия
     */
    private fun animateCardsVisibility(show: Boolean) {
        // проверяем, готов ли layout к анимации
        val isLayoutReady = headerContainer.isLaidOut && !headerContainer.isLayoutRequested

        /**
         * Внутренняя функция для обработки анимации видимости карточек.
         * Анимирует карусель только при смене состояния.
         */
        fun performAnimation() {
            // Blur is added only on a hidden-to-shown change and removed only on a shown-to-hidden
            // change, so repeated calls with the same value leave the pager alone. onTouchCallback
            // still fires on every call.
            if (show) {
                if (!cardsVisible) {
                    // A zero delay still goes through the message queue, so the blur starts after
                    // the current click or layout handling returns rather than inside it.
                    handler.postDelayed({
                        Blurry.with(viewPager.context).radius(4).animate(350).onto(viewPager)
                    }, 0)
                }
                onTouchCallback?.invoke(true)
            } else {
                if (cardsVisible) {
                    handler.postDelayed({
                        Blurry.delete(viewPager)
                    }, 0)
                }
                onTouchCallback?.invoke(false)
            }
            // Updated only when performAnimation actually runs. While a layout wait is pending,
            // the old value stays, and each call made meanwhile adds its own one-shot listener.
            cardsVisible = show
        }

        // Ready means the header has been laid out at least once and has no layout request
        // pending.
        if (isLayoutReady) {
            performAnimation()
        } else {
            // если layout не готов, ждем валидного состояния через listener
            val listener = object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // корректно удаляем слушатель
                    v.removeOnLayoutChangeListener(this)
                    // The listener removed itself just above, so this runs once, on the header's
                    // next layout change, and not on later ones.
                    performAnimation()
                }
            }

            headerContainer.addOnLayoutChangeListener(listener)
        }
    }

    /**
     * Вычисляет и применяет размеры шапки и контейнера MotionLayout.
     *
     * Высота шапки рассчитывается по соотношению сторон первого изображения (не меньше
     * высоты виджета карты), далее учитываются отступ бонусной карты, наличие карусели
     * и второй карты.
     *
     * @param containerHeight Ширина, по которой рассчитывается высота шапки
     */
    private fun applyLayoutHeights(containerHeight: Int) {
        // containerHeight receives the screen width, and dividing it by the banner's width/height
        // ratio gives the banner height at that width: 1080 / (1440/800 = 1.8) = 600 px. A ratio
        // of 0 gives Infinity, which roundToInt clamps to Int.MAX_VALUE.
        val imageHeightRatio =
            (containerHeight / getImageAspectRatio(imageModels[0])).roundToInt()
        // Never shorter than the card widget height. For example, with a 600 px banner and a 700
        // px card dimension, the header is 700.
        val contentHeight =
            maxOf(
                imageHeightRatio,
                resources.getDimensionPixelOffset(R.dimen.card_widget_height)
            )
        val bonusCardOffset = resources.getDimensionPixelOffset(
            R.dimen.bonus_card_top_offset_in_motion_layout
        )
        val timerViewHeight =
            if (hasCarousel) resources.getDimensionPixelOffset(R.dimen.timer_view_height) else 0
        val bonusMinHeight = resources.getDimensionPixelOffset(R.dimen.bonus_card_minimized_height)
        val secondCardHeight = if (hasSecondCard())
            resources.getDimensionPixelOffset(R.dimen.second_card_minimized_height)
        else
            0


        val guidelineHeader = motionLayout.findViewById<Guideline>(R.id.guideline_header_bottom)
        guidelineHeader.setGuidelineBegin(contentHeight)

        val guidelineContent = motionLayout.findViewById<Guideline>(R.id.guideline_content_top)
        // Places the content guideline bonusCardOffset pixels above the header guideline; for
        // example, a 600 px header with a 40 px offset puts it at 560.
        guidelineContent.setGuidelineBegin(contentHeight - bonusCardOffset)

        // The total height is content top plus minimized bonus card, optional second card and
        // optional timer: continuing the example with 120 and 80 and no carousel, 560 + 120 + 80 +
        // 0 = 760. This runs from init before the first layout pass, so the new height is used by
        // that pass.
        motionLayout.layoutParams.height =
            contentHeight - bonusCardOffset + bonusMinHeight + secondCardHeight + timerViewHeight
    }


    /**
     * Получает соотношение сторон (ширина/высота) изображения из ресурсов по идентификатору.
     *
     * @param resId Идентификатор ресурса изображения
     * @return Соотношение сторон изображения (ширина/высота) или 0, если ресурс не найден
     */
    private fun getImageAspectRatio(resId: Int): Float {
        // A missing resource makes the ratio 0, which the caller turns into a clamped maximum
        // height.
        val drawable = ResourcesCompat.getDrawable(resources, resId, null)
        return if (drawable != null) {
            val width = drawable.minimumWidth
            val height = drawable.minimumHeight
            // minimumWidth and minimumHeight are the drawable's intrinsic pixel size, or 0 when it
            // has none. A zero height gives Infinity, or NaN when the width is 0 too.
            width.toFloat() / height.toFloat()
        } else {
            0f
        }
    }


    private fun getScreenWidth(): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * True when either second-card module is present. The same check selects the two-card layout
     * and reserves the second card's height, while init separately picks which widget id to look
     * up.
     */
    private fun hasSecondCard(): Boolean = moduleUc.let {
        it.hasModule("giftCardV2") || it.hasModule("starBonuses")
    }

    private fun setupPager() {
        if (imageModels.size < 2) {
            timerView.hide()
            viewPager.setScrollEnabled(false)
            hasCarousel = false
        } else {
            hasCarousel = true
        }
        // hasCarousel is set first because applyLayoutHeights reserves timer height only when it
        // is true.
        applyLayoutHeights(getScreenWidth())
    }

    /**
     * Read during init to choose the inflated layout; as a getter, it repeats the module check on
     * each read.
     */
    @get:SuppressLint("ResourceType")
    private val layout: Int
        get() = if (hasSecondCard()) R.layout.mainscreen_cards_motion else R.layout.mainscreen_card_motion

    private fun setupClickListeners() {
        bonusCardWidget.setOnClickListener { bonusCardClick(it) }
        secondCardWidget?.setOnClickListener { giftCardClick(it) }
    }

    private fun bonusCardClick(@Suppress("UNUSED_PARAMETER") v: View) {

        // From HIDE_ALL this shows only the bonus card and adds blur. From SHOW_ALL it swaps to
        // bonus-only and leaves the blur on. From bonus-only it hides everything and removes the
        // blur.
        when (currentState) {
            MainScreenViewModel.OffersVisibility.HIDE_ALL -> {
                // анимируем появление карточек при нажатии на бонусную карту
                animateCardsVisibility(true)

                motionLayout.transitionToState(R.id.show_bonus_card)

                currentState = MainScreenViewModel.OffersVisibility.SHOW_ONLY_BONUS_CARD

                bonusCardWidget.showBonusCardInfo(true)
            }

            // Cards stay visible here, so animateCardsVisibility is not called and both blur and
            // onTouchCallback are left untouched.
            MainScreenViewModel.OffersVisibility.SHOW_ALL -> {
                motionLayout.transitionToState(R.id.show_bonus_card)
                currentState = MainScreenViewModel.OffersVisibility.SHOW_ONLY_BONUS_CARD
                bonusCardWidget.showBonusCardInfo(true)
                secondCardWidget?.showBonusCardInfo(false)
            }

            MainScreenViewModel.OffersVisibility.SHOW_ONLY_BONUS_CARD -> {
                animateCardsVisibility(false)
                motionLayout.transitionToState(R.id.hide_all_cards)
                currentState = MainScreenViewModel.OffersVisibility.HIDE_ALL
                bonusCardWidget.showBonusCardInfo(false)
            }

            else -> {}
        }
    }


    private fun giftCardClick(@Suppress("UNUSED_PARAMETER") v: View) {

        // Mirrors the bonus handler: HIDE_ALL and bonus-only both lead to SHOW_ALL, and SHOW_ALL
        // collapses to HIDE_ALL with the blur removed.
        when (currentState) {
            MainScreenViewModel.OffersVisibility.HIDE_ALL -> {
                // анимируем появление карточек при нажатии на карту подарков
                animateCardsVisibility(true)

                motionLayout.transitionToState(R.id.show_all_cards)
                currentState = MainScreenViewModel.OffersVisibility.SHOW_ALL

                secondCardWidget?.showBonusCardInfo(true)
            }

            MainScreenViewModel.OffersVisibility.SHOW_ALL -> {
                animateCardsVisibility(false)
                motionLayout.transitionToState(R.id.hide_all_cards)
                currentState = MainScreenViewModel.OffersVisibility.HIDE_ALL
                secondCardWidget?.showBonusCardInfo(false)
            }

            // Cards remain visible, so only the two info panels swap, and blur and onTouchCallback
            // are untouched.
            MainScreenViewModel.OffersVisibility.SHOW_ONLY_BONUS_CARD -> {
                motionLayout.transitionToState(R.id.show_all_cards)
                currentState = MainScreenViewModel.OffersVisibility.SHOW_ALL
                bonusCardWidget.showBonusCardInfo(false)
                secondCardWidget?.showBonusCardInfo(true)
            }

            else -> {}
        }
    }


    /**
     * Добавляет слушатель для отслеживания завершения переходов между ссостояниями MotionLayout.
     * @param key Ключ для идентификации слушателя в карте.
     * @param action Функция, которая будет выполнена при завершении перехода.
     */
    fun addTransitionAction(key: String, action: () -> Unit) {
        // Only completion is used: action runs after every completed transition of the inner
        // layout, not just the next one, until the key is removed.
        val listener = object : TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {
                // Do nothing
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                // Do nothing
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
                // Do nothing
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                action()
            }
        }
        // Removing the previous listener under the same key first keeps a reused key from leaving
        // the old action registered alongside the new one.
        transitionActions[key]?.let { motionLayout.removeTransitionListener(it) }
        transitionActions[key] = listener
        motionLayout.addTransitionListener(transitionActions[key])
    }

    /**
     * Удаляет слушатель по ключу.
     */
    fun removeTransitionAction(key: String) {
        // For an unknown key this passes null to removeTransitionListener and leaves the map
        // unchanged.
        val listener = transitionActions[key]
        motionLayout.removeTransitionListener(listener)
        transitionActions.remove(key)
    }

    /**
     * Переключает состояние видимости карт в MotionLayout в зависимости от переданного состояния.
     * @param state Новое состояние видимости карт.
     */
    fun setState(state: MainScreenViewModel.OffersVisibility) {
        // Unlike the click handlers, this snaps the inner layout: setTransition with the same
        // start and end ConstraintSet gives nothing to animate, and the info panels change with
        // animate = false. The blur still animates through animateCardsVisibility, and
        // onTouchCallback still fires.
        when (state) {
            MainScreenViewModel.OffersVisibility.HIDE_ALL -> {
                animateCardsVisibility(false)

                motionLayout.setTransition(
                    R.id.hide_all_cards,
                    R.id.hide_all_cards
                )

                currentState = MainScreenViewModel.OffersVisibility.HIDE_ALL
                bonusCardWidget.showBonusCardInfo(false, animate = false)
                secondCardWidget?.showBonusCardInfo(false, animate = false)
            }

            MainScreenViewModel.OffersVisibility.SHOW_ALL -> {
                animateCardsVisibility(true)
                motionLayout.setTransition(R.id.show_all_cards, R.id.show_all_cards)
                currentState = MainScreenViewModel.OffersVisibility.SHOW_ALL

                bonusCardWidget.showBonusCardInfo(false, animate = false)
                secondCardWidget?.showBonusCardInfo(true, animate = false)
            }

            MainScreenViewModel.OffersVisibility.SHOW_ONLY_BONUS_CARD -> {
                animateCardsVisibility(true)
                motionLayout.setTransition(R.id.show_bonus_card, R.id.show_bonus_card)
                currentState = MainScreenViewModel.OffersVisibility.SHOW_ONLY_BONUS_CARD

                bonusCardWidget.showBonusCardInfo(true, animate = false)
                secondCardWidget?.showBonusCardInfo(false, animate = false)
            }

            else -> {}
        }
    }
}
