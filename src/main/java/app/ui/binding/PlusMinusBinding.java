/*
 * Binds the plus_minus layout: a ConstraintLayout root with a min label, a max label and a
 * PlusMinusNumberPicker. inflate inflates detached, attaches on request and calls bind. bind finds
 * each child by ID in that order and throws with the resource name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;

import com.zalderia.common.assets.widgets.PlusMinusNumberPicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlusMinusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView minLabel;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final PlusMinusNumberPicker picker;

  private PlusMinusBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView minLabel, @NonNull final TextView maxLabel,
      @NonNull final PlusMinusNumberPicker picker) {
    this.rootView = rootView;
    this.minLabel = minLabel;
    this.maxLabel = maxLabel;
    this.picker = picker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusMinusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plus_minus, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusMinusBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If both labels are absent, the min label's ID is reported
    // because it is searched first.
    missingId: {
      id = R.id.plusMinusMinLabel;
      TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = R.id.plusMinusMaxLabel;
      TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = R.id.plusMinusPicker;
      // The generic lookup casts to PlusMinusNumberPicker on assignment, so a view of another
      // class under this ID throws ClassCastException rather than being reported as missing.
      PlusMinusNumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new PlusMinusBinding((ConstraintLayout) rootView, minLabel, maxLabel, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
