/*
 * Binds a parking ticket to a cheque layout. setTicketInfo and setTicketAmounts write the ticket
 * text, and setStarsPreview writes fixed star values into the same three amount views.
 * applyWithdrawStyle hides the six amount label and value views and shows the save message.
 * applySaveStyle does the reverse. Because the two style calls only toggle visibility, the amount
 * text stays in place and is shown again after applySaveStyle.
 */
package com.zalderia.ui.widgets.cheque

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalderia.patriot.R
import app.ui.binding2.ParkingChequeBinding
import app.ui.utils.getQuantityString2
import app.text.formatWithThousands as formatIntWithThousands
import app.text.formatWithThousands
import view.hide
import view.hideAll
import view.show
import view.showAll

class ParkingCheque @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ParkingChequeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each time value is joined with a pluralised hours word through s_s. The number is printed as
     * is, and its int form picks the plural.
     */
    fun setTicketInfo(date: String, totalTime: Long, freeTime: Int?) {
        binding.ticketEntryDateText.text = context.getString(R.string.parking_ticket_entry_date, date)
        // totalTime is a Long but is narrowed with toInt() to choose the plural form.
        binding.ticketTotalTimeText.text = context.getString(R.string.s_s,
                totalTime.toString(),
                context.getQuantityString2(R.plurals.plurals_hours, totalTime.toInt()))
        // A null freeTime is treated as 0 for both the printed number and the plural choice.
        binding.ticketFreeTimeText.text = context.getString(R.string.s_s,
                (freeTime ?: 0).toString(),
                context.getQuantityString2(R.plurals.plurals_hours, freeTime ?: 0))
    }

    /**
     * priceForHour and totalWithdraw use the no-penny rouble format. The bonus amount is formatted
     * with thousands separators and paired with a plural bonuses word.
     */
    fun setTicketAmounts(priceForHour: Int, bonuses: Double, totalWithdraw: Double) {
        binding.ticketPriceForHourText.text = context.getString(
                R.string.s_rouble_unit_without_penny, priceForHour.formatIntWithThousands())
        // The plural is chosen from the truncated value, so 2.7 bonuses picks the form for 2 while
        // the text still shows the formatted 2.7.
        binding.ticketBonusesWithdrawText.text = context.getString(
                R.string.s_s, bonuses.formatWithThousands(),
                context.getQuantityString2(R.plurals.plurals_bonuses, bonuses.toInt()))
        binding.ticketTotalWithdrawText.text = context.getString(
                R.string.s_rouble_unit_without_penny, totalWithdraw.formatWithThousands())
    }

    /**
     * Reuses the three amount views for a stars preview: a fixed price of 10 stars, totalWithdraw
     * shown as stars, and a total of 0 roubles.
     */
    fun setStarsPreview(totalWithdraw: Double) {
        binding.ticketPriceForHourText.text = context.getString(
                R.string.s_s, "10", context.getQuantityString2(R.plurals.plurals_stars, 10))
        // As with bonuses, the star plural is chosen from totalWithdraw truncated to an Int.
        binding.ticketBonusesWithdrawText.text = context.getString(
                R.string.s_s,
                totalWithdraw.formatWithThousands(),
                context.getQuantityString2(R.plurals.plurals_stars, totalWithdraw.toInt()))
        binding.ticketTotalWithdrawText.text = context.getString(
                R.string.s_rouble_unit_without_penny, "0")
    }

    fun applyWithdrawStyle() {
        // Hides the same six views that applySaveStyle shows, so the two calls stay mirror images
        // of each other.
        hideAll(
                binding.ticketPriceForHourLabelText,
                binding.ticketPriceForHourText,
                binding.ticketBonusesWithdrawLabelText,
                binding.ticketBonusesWithdrawText,
                binding.ticketTotalWithdrawLabelText,
                binding.ticketTotalWithdrawText,
        )
        binding.saveTicketMessageText.show()
    }

    fun applySaveStyle() {
        showAll(
                binding.ticketPriceForHourLabelText,
                binding.ticketPriceForHourText,
                binding.ticketBonusesWithdrawLabelText,
                binding.ticketBonusesWithdrawText,
                binding.ticketTotalWithdrawLabelText,
                binding.ticketTotalWithdrawText,
        )
        binding.saveTicketMessageText.hide()
    }
}
