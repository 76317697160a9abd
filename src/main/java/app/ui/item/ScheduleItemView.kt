/*
 * Row view that shows an icon, a title and a list of opening-hour intervals, and inflates its
 * layout into itself on construction. Callers place it with attachTo and then fill it through the
 * setters; setWorkIntervals adds one child row per interval to the inner list.
 */
package app.ui.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.LinearLayout
import app.config.OpenHoursModel
import app.util.Strings
import app.ui.binding4.RowLayoutBinding
import app.ui.binding4.SimpleRowBinding
import app.ui.utils.getResourceId
import app.util.isRussianLocale
import view.hide
import view.makeInvisible
import view.show
import java.util.Locale

class ScheduleItemView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: RowLayoutBinding = RowLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun attachTo(layout: ViewGroup, index: Int) {
        // Detaches from any current parent first, because addView throws for a view that already
        // has a parent.
        parent?.let { it as ViewManager }?.removeView(this)
        layout.addView(this, index, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setIcon(type: String) {
        // The lowercased type is looked up as a drawable name; a missing resource gives 0, which
        // makes the icon invisible.
        val iconId = context.getResourceId(type.lowercase(Locale.ROOT), "drawable") ?: 0
        binding.iconView.apply {
            if (iconId > 0) {
                show()
                setImageResource(iconId)
            } else {
                makeInvisible()
            }
        }
    }

    fun setTitle(title: String) {
        binding.labelText.run {
            // Blank titles, including whitespace-only ones, hide the label instead of showing
            // empty text.
            if (title.isBlank()) {
                hide()
            } else {
                show()
                text = title
            }
        }
    }

    fun setWorkIntervals(workTimeIntervalModel: List<OpenHoursModel.WorkTimeIntervalModel>) {
        workTimeIntervalModel.forEachIndexed { index, item ->
            val row = SimpleRowBinding.inflate(LayoutInflater.from(context))
            row.titleText.text = if (isRussianLocale()) item.daysRu else item.daysEng
            // A time equal to the specialTime string is shown as the specialTimeLabel text
            // instead.
            row.subtitleText.text = if (item.time == resources.getString(Strings.specialTime)) {
                resources.getString(Strings.specialTimeLabel)
            } else {
                item.time
            }
            // Each row is inserted at its interval's index, ahead of any children already in
            // listLayout.
            binding.listLayout.addView(row.root, index, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
