/*
 * Binds an already-inflated view with a ConstraintLayout root to its two buttons and its
 * NumberPicker. There is no inflate method here, so the caller supplies the root to bind. bind
 * searches the children in order and throws with the name of the first ID that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickerButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, filled by casting rootView inside bind.
   */
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final NumberPicker picker;

  private PickerButtonsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button leftButton, @NonNull final ConstraintLayout buttonLayout,
      @NonNull final Button rightButton, @NonNull final NumberPicker picker) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.buttonLayout = buttonLayout;
    this.rightButton = rightButton;
    this.picker = picker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pickerButtonsLeftButton;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root missing its left button throws the missing-view
      // exception first. A wrong root type that has the left button throws ClassCastException
      // before the right button is searched.
      ConstraintLayout buttonLayout = (ConstraintLayout) rootView;

      id = R.id.pickerButtonsRightButton;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.pickerButtonsPicker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      return new PickerButtonsBinding((ConstraintLayout) rootView, leftButton, buttonLayout,
          rightButton, picker);
    }
    // Reached only by a break, with id holding the ID of the failed search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
