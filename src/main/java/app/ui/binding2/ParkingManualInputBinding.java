/*
 * Binds a manual number-entry screen whose root is a FrameLayout: an input field with its layout,
 * a continue button, a loader and two text views. bind looks up six children with
 * ViewBindings.findChildViewById in order and throws a NullPointerException naming the first
 * missing ID. There is no inflate method, so the caller must pass an already inflated view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ParkingManualInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.parking_manual_edit_text_number. numberLayout is found under
   * R.id.parking_manual_input_edit_text_number; the two IDs differ only by the input segment.
   */
  @NonNull
  public final TextInputEditText numberEditText;

  @NonNull
  public final MaterialButton parkingManualInputButtonContinue;

  @NonNull
  public final TextInputLayoutWithRightAlignError numberLayout;

  @NonNull
  public final SegmentedLoader loader;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView whereToGetText;

  /**
   * continueButton is stored in parkingManualInputButtonContinue. The constructor only stores
   * references, so any checking belongs in bind.
   */
  private ParkingManualInputBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText numberEditText, @NonNull MaterialButton continueButton,
      @NonNull TextInputLayoutWithRightAlignError numberLayout, @NonNull SegmentedLoader loader,
      @NonNull TextView titleView, @NonNull TextView whereToGetText) {
    this.rootView = rootView;
    this.numberEditText = numberEditText;
    this.parkingManualInputButtonContinue = continueButton;
    this.numberLayout = numberLayout;
    this.loader = loader;
    this.titleView = titleView;
    this.whereToGetText = whereToGetText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingManualInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parking_manual_edit_text_number;
      TextInputEditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.parking_manual_input_button_continue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.parking_manual_input_edit_text_number;
      TextInputLayoutWithRightAlignError numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.parking_manual_input_loader;
      SegmentedLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.parking_manual_input_text_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.parking_manual_input_text_where_to_get;
      TextView whereToGetText = ViewBindings.findChildViewById(rootView, id);
      if (whereToGetText == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a root that is not a
      // FrameLayout throws ClassCastException only for a complete layout.
      return new ParkingManualInputBinding((FrameLayout) rootView, numberEditText, continueButton,
          numberLayout, loader, titleView, whereToGetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
