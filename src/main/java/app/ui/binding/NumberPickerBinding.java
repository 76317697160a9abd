/*
 * Binds the number_picker layout: two buttons, a Guideline and three NumberPicker children under a
 * ConstraintLayout root. bind looks the six children up one by one and stops at the first that is
 * missing, throwing with its resource name. When all exist, it casts the root and hands everything
 * to the private constructor. inflate always inflates without attaching, attaches on request, then
 * calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NumberPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root; bind casts rootView again to fill it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Button rightButton;

  /**
   * Holds the view found under the first picker ID, received as firstPicker.
   */
  @NonNull
  public final NumberPicker pickerDay;

  @NonNull
  public final NumberPicker secondPicker;

  @NonNull
  public final NumberPicker thirdPicker;

  /**
   * Argument order differs from field order: contentLayout comes last here, and the pickers follow
   * the right button.
   */
  private NumberPickerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button leftButton, @NonNull final Guideline guideline,
      @NonNull final Button rightButton, @NonNull final NumberPicker firstPicker,
      @NonNull final NumberPicker secondPicker, @NonNull final NumberPicker thirdPicker,
      @NonNull final ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.guideline = guideline;
    this.rightButton = rightButton;
    this.pickerDay = firstPicker;
    this.secondPicker = secondPicker;
    this.thirdPicker = thirdPicker;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.number_picker, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the search, so the break leaves id naming the missing
    // view. For a layout lacking both the guideline and the third picker, the guideline is
    // searched earlier, so its ID is reported.
    missingId: {
      id = R.id.numberPickerLeftButton;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.numberPickerGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.numberPickerRightButton;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.first_picker;
      NumberPicker firstPicker = ViewBindings.findChildViewById(rootView, id);
      if (firstPicker == null) {
        break missingId;
      }

      id = R.id.second_picker;
      NumberPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      id = R.id.third_picker;
      NumberPicker thirdPicker = ViewBindings.findChildViewById(rootView, id);
      if (thirdPicker == null) {
        break missingId;
      }

      // This cast runs only after all six children were found, so a missing child is reported
      // before a wrong root type would be.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new NumberPickerBinding((ConstraintLayout) rootView, leftButton, guideline,
          rightButton, firstPicker, secondPicker, thirdPicker, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
