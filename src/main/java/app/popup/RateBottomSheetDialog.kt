/*
 * Shows a rating bottom sheet that is created once and refilled by each bindData call. bindData
 * resets the sheet each time: peek height, description, question list, rating, comment and
 * counter, and the send button. Send stays disabled until the rating widget is tapped; that tap
 * also expands the sheet. Send passes the rating and comment to the caller, and showLoading then
 * swaps the button for a progress indicator. While collapsed only the header shows; after the
 * sheet expands, its peek height becomes the full screen height.
 */
package app.popup

import app.ui.adapter.CheckableItemAdapter
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.zalderia.patriot.R
import com.zalderia.ui.main.MainActivityViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding2.RateBottomSheetBinding
import view.hide
import view.show

class RateBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.CustomBottomSheetDialog) {
    /**
     * Inflated once per dialog, so every bindData call must clear what the previous call left
     * behind.
     */
    private val binding = RateBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * Keeps the watcher added by the last bindData so it can be removed; without this, each call
     * would stack another counter updater.
     */
    private var commentWatcher: TextWatcher? = null

    fun bindData(data: MainActivityViewModel.RatePlaceData,
                 actionSend: (Int, String) -> Unit) {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // The header height is only valid after layout. If layout is still pending, a one-shot
        // listener sets the peek height after the next pass and then removes itself.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            behavior.peekHeight = binding.header.height
        } else {
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, i: Int, i2: Int, i3: Int, i4: Int, i5: Int, i6: Int, i7: Int, i8: Int) {
                    view.removeOnLayoutChangeListener(this)
                    behavior.peekHeight = binding.header.height
                }
            })
        }

        // Example: title "Cafe" and address "Main St 1" give "Cafe, Main St 1". A blank title
        // gives just the address, and the view is hidden only if that result is empty too.
        val desc = StringBuilder()
        if (data.title.isNotBlank()) {
            desc.append(data.title)
            desc.append(", ")
        }
        desc.append(data.address)

        binding.rateBottomDescription.text = desc.toString()
        binding.rateBottomDescription.visibility = if (desc.isNotEmpty()) View.VISIBLE else View.GONE

        val adapter = CheckableItemAdapter()
        binding.rateRecyclerAdding.adapter = adapter
        adapter.setupRecyclerView(binding.rateRecyclerAdding)
        adapter.setItems(data.listQuestion)

        binding.rateWidget.reset()
        // Tapping the rating widget is the only thing that enables sending; it also expands the
        // sheet to full height.
        binding.rateWidget.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            binding.rateBtnNext.isEnabled = true
        }

        binding.textSize.text = context.getString(R.string.comment_size, 0)
        binding.rateEditTextComment.setText("")
        // Removes the previous watcher so exactly one counter updater stays attached after each
        // bindData.
        commentWatcher?.let { binding.rateEditTextComment.removeTextChangedListener(it) }
        commentWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null editable counts as 0 characters.
                binding.textSize.text = context.getString(R.string.comment_size, editable?.length ?: 0)
            }
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
        }.also { binding.rateEditTextComment.addTextChangedListener(it) }

        // Disabled on every bind, so a rating tap is needed again each time the sheet is reused.
        binding.rateBtnNext.isEnabled = false
        binding.rateBtnNext.setOnClickListener { onSendClick(actionSend, it) }
        binding.rateBtnNext.show()
        binding.rateProgress.hide()
    }

    init {
        setContentView(binding.root)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(view: View, f: Float) {}

            override fun onStateChanged(view: View, i: Int) {
                // After expansion the peek height is the full screen height, so the sheet stays
                // fully visible until the next bindData sets the peek height back to the header
                // height.
                if (i == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.peekHeight = context.resources.displayMetrics.heightPixels
                }
            }
        })
        // Outside taps never close the sheet; it closes through dismiss() or back.
        setCanceledOnTouchOutside(false)
    }

    private fun onSendClick(
        actionSend: (Int, String) -> Unit, ignored: View) {
        // Sends the widget's current rating and the raw comment text; no checks are made here.
        actionSend(binding.rateWidget.currentRating, binding.rateEditTextComment.text.toString())
    }

    /**
     * Stays in effect until the next bindData shows the button and hides the progress again.
     */
    fun showLoading() {
        binding.rateBtnNext.hide()
        binding.rateProgress.show()
    }

    override fun dismiss() {
        // Collapsing before dismissing means the next show of this reused dialog does not start in
        // the expanded state.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        super.dismiss()
    }
}
