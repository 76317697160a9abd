/*
 * Wraps a single switch in a LinearLayout so callers can show or hide it, enable it, set its
 * checked state and observe changes.
 */
package com.zalderia.ui.widgets.payments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding2.WidgetSwitchBinding

class BonusesSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    fun setSwitcherVisibleEnabled(isVisible: Boolean, enabled: Boolean) {
        binding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.switchView.isEnabled = enabled
    }

    fun setOnSwitchListener(onSwitchAction: (on: Boolean) -> Unit) {
        binding.switchView.setOnCheckedChangeListener { _, isOn -> onSwitchAction.invoke(isOn) }
    }

    /**
     * Changing the checked value here also fires the listener from setOnSwitchListener, because
     * setChecked notifies on a real change; setting the value it already has does not.
     */
    fun setSwitcherState(on: Boolean) = binding.switchView.setChecked(on)
}
