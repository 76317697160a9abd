/*
 * Builds a Spotlight target that highlights a card widget and shows a hint overlay beside it. The
 * hint layout is inflated, its guideline is placed at the widget's top, and its message is filled
 * with the brand name. Its close button is wired to the caller's callback. The resulting target is
 * centred on the widget and cut out with a rounded rectangle sized from the widget bounds, padding
 * and corner radius read from resources.
 */
package app.evvevel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.di3.AppModules
import app.ui.binding2.StarBonusesHintBinding
import com.zalderia.patriot.R
import home.CardWidgetParameters
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle
import org.koin.core.component.KoinComponent

object EvveVelWidgetFactory : KoinComponent {
    fun createEvveVelWidget(
        context: Context,
        evveVelWidgetParams: CardWidgetParameters,
        closeButtonClickListener: () -> Unit
    ): Target {
        // Both dimensions are read in pixels, so they combine directly with the pixel values in
        // evveVelWidgetParams.
        val widgetCornerRadius = context.resources.getDimension(R.dimen.new_card_widget_corner_radius)
        val widgetPadding = context.resources.getDimension(R.dimen.сard_widget_padding)

        val binding = StarBonusesHintBinding.inflate(LayoutInflater.from(context))
        // Aligning the guideline with the widget's y offset keeps the hint's layout positioned
        // relative to where the widget actually sits on screen.
        binding.middleGuideline.setGuidelineBegin(evveVelWidgetParams.y)

        binding.messageText.text = context.getString(
            R.string.message_stars_widget_dialog,
            AppModules.config.params.brandName.ifEmpty { context.getString(R.string.app_name) },
        )
        // Goes through the extension below, which drops the clicked View and just runs the
        // callback.
        binding.closeImage.setOnClickListener { closeButtonClickListener.onCloseButtonClick(it) }

        // The anchor is the widget's centre: for x = 10 and width = 300 it sits at 10 + 150 = 160.
        return Target.Builder()
            .setAnchor(
                evveVelWidgetParams.x + evveVelWidgetParams.width / 2f,
                evveVelWidgetParams.y + evveVelWidgetParams.height / 2f
            )
            .setShape(
                RoundedRectangle(
                    height = evveVelWidgetParams.height - 1f,
                    width = evveVelWidgetParams.width - 2 * widgetPadding - 1f,
                    radius = widgetCornerRadius,
                    0L
                )
            )
            .setOverlay(binding.root)
            .build()
    }

    /**
     * Adapts the no-argument callback to a click handler signature, ignoring the view.
     */
    private fun (() -> Unit).onCloseButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        invoke()
    }
}
