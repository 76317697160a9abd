/*
 * Shows a single wheel of the given strings and passes the confirmed position, an index into
 * itemList, to the callback. The layout is inflated in onCreateView and bound lazily through the
 * viewBinding delegate. binding is therefore only read from onViewCreated and the click handlers
 * onward.
 */
package app.picker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import bindingutils.emptyVbCallback
import app.resources.secondary.R
import app.ui.binding.PickerButtonsBinding as PopupItemPickerBinding
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The system recreates it (rotation, process restore) through the defaults, without the items or
 * the callback, and it then closes.
 */
class ItemPickerDialogFragment(
  private val itemList: List<String> = emptyList(),
  private val selectedItemIndex: Int? = null,
  private val onItemSetCallback: ((index: Int) -> Unit)? = null
) : DialogFragment() {

  companion object {
    /**
     * Constructing with the callback is what lets onViewCreated get past its early dismiss.
     */
    fun show(fragmentManager: FragmentManager, itemList: List<String>, selectedItemIndex: Int?, onItemSetCallback: (index: Int) -> Unit) {
      ItemPickerDialogFragment(itemList, selectedItemIndex, onItemSetCallback).show(fragmentManager, ItemPickerDialogFragment::class.java.simpleName)
    }
  }

  /**
   * Binds to requireView(), so it must not be read before onCreateView has returned a view.
   */
  private val binding by
  viewBinding(
    viewBinder = { fragment -> PopupItemPickerBinding.bind(fragment.requireView()) },
    onViewDestroyed = emptyVbCallback()
  )

  private fun onConfirmClicked(view: View) {
    // The wheel starts at 0, so its value is the item's index in itemList.
    onItemSetCallback?.invoke(binding.picker.value)
    dialog?.dismiss()
  }

  private fun onCancelClicked(view: View) {
    dialog?.dismiss()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    dialog?.apply {
      window?.run {
        requestFeature(Window.FEATURE_NO_TITLE)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      }
    }
    // Inflated with no parent; the title removal and transparent background above must be
    // requested before this content is attached.
    return inflater.inflate(R.layout.popup_item_picker, null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (onItemSetCallback == null) return dismiss()
    binding.run {
      rightButton.setOnClickListener { onConfirmClicked(it) }
      leftButton.setOnClickListener { onCancelClicked(it) }
      with(picker) {
        // Labels replace the numbers, one string per index 0..size-1. Wrapping is turned off after
        // the range is set, so the wheel stops at the first and last item. A null preselection
        // leaves the picker's current value.
        minValue = 0
        maxValue = itemList.size - 1
        displayedValues = itemList.toTypedArray()
        selectedItemIndex?.run { value = this }
        wrapSelectorWheel = false
      }
    }
  }
}
