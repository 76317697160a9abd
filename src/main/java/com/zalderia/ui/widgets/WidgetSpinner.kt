/*
 * A ConstraintLayout that inflates a hint label above a spinner, fills the spinner from a string
 * array or an array resource, and passes each selected position to a callback the caller can set
 * at any time. The hint resource comes from the first attribute of the WidgetSpinner styleable, or
 * from defaultHintRes when that attribute or the attribute set is missing. The selection listener
 * is installed once in init and always calls whatever action is stored at that moment. Selecting
 * by string works only after setItems has stored an adapter.
 */
package com.zalderia.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zalderia.patriot.R.styleable as StyleableIds
import app.ui.binding2.SpinnerLayoutBinding
import com.zalderia.patriot.R

class WidgetSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private var hintRes: Int = defaultHintRes
    /**
     * Declared before the init block so it is already inflated when init calls setHintRes; moved
     * below init, applyHint would touch an uninitialised binding.
     */
    private val binding = SpinnerLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A no-op by default, so selections that happen before setOnItemSelectedAction is called are
     * dropped.
     */
    private var onItemSelectedAction: (position: Int) -> Unit = {}
    private var adapter: ArrayAdapter<String>? = null

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.WidgetSpinner)
            // Index 0 is the first attribute of the styleable; if it is absent, the hint falls
            // back to defaultHintRes.
            setHintRes(typedArray.getResourceId(0, defaultHintRes))
            typedArray.recycle()
        } else {
            setHintRes(defaultHintRes)
        }
        binding.spinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // The row view may be null or not a TextView; the safe cast then skips the
                // recolor, but the callback below still runs.
                val tv = view as? TextView
                tv?.setTextColor(ContextCompat.getColor(context, R.color.app_black))
                // Changes made through setSelectedPosition reach this line as well, because the
                // listener does not tell them apart from user picks.
                onItemSelectedAction(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun applyHint() {
        binding.upperHint.setText(hintRes)
    }

    private fun setHintRes(hint: Int) {
        this.hintRes = hint
        applyHint()
    }

    fun setItemsFromArrayRes(@ArrayRes items: Int) {
        setItems(context.resources.getStringArray(items))
    }

    /**
     * Each call builds a new adapter that replaces the previous items and any earlier selection.
     */
    fun setItems(items: Array<String>) {
        val spinnerAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = spinnerAdapter
        // Kept so setSelectedPosition(String) can look up an index by value.
        adapter = spinnerAdapter
    }

    fun setOnItemSelectedAction(action: (position: Int) -> Unit) {
        onItemSelectedAction = action
    }

    /**
     * A null position is ignored and leaves the current selection as it is.
     */
    fun setSelectedPosition(item: Int?) {
        item?.let {
            binding.spinner.setSelection(item)
        }
    }

    /**
     * Does nothing until setItems has run; the position comes from adapter.getPosition, which
     * matches items by equality.
     */
    fun setSelectedPosition(item: String) {
        adapter?.let { adapter ->
            binding.spinner.setSelection(adapter.getPosition(item))
        }
    }

    companion object {
        @StringRes private val defaultHintRes = R.string.empty
    }

}
