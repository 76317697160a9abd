/*
 * Gives typed access to the seven TextViews of the item_history_operation_section layout, whose
 * root is a ConstraintLayout. inflate creates the view tree and passes it to bind. bind finds each
 * TextView by a short ID such as earnText or time. It either returns a fully populated binding or
 * throws, naming the first ID it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryOperationSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView earnText;

  @NonNull
  public final TextView earnValue;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView point;

  @NonNull
  public final TextView spendText;

  @NonNull
  public final TextView spendValue;

  @NonNull
  public final TextView time;

  /**
   * Private and called only by bind, with the seven TextViews in the same order as the lookups.
   * Since all seven have the same type, a swapped argument would still compile.
   */
  private HistoryOperationSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView earnText, @NonNull TextView earnValue, @NonNull TextView place,
      @NonNull TextView point, @NonNull TextView spendText, @NonNull TextView spendValue,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.earnText = earnText;
    this.earnValue = earnValue;
    this.place = place;
    this.point = point;
    this.spendText = spendText;
    this.spendValue = spendValue;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryOperationSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view while still using parent for its
    // layout params. Attaching happens just below, and only then is a non-null parent required.
    View root = inflater.inflate(R.layout.item_history_operation_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryOperationSectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, and a null result breaks to the error path with id still
    // naming the failed lookup. So a layout missing both point and time reports point, which is
    // checked first.
    missingId: {
      id = R.id.earnText;
      TextView earnText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (earnText == null) {
        break missingId;
      }

      id = R.id.earnValue;
      TextView earnValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (earnValue == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.point;
      TextView point = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.spendText;
      TextView spendText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spendText == null) {
        break missingId;
      }

      id = R.id.spendValue;
      TextView spendValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spendValue == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // seven children were found.
      return new HistoryOperationSectionBinding((ConstraintLayout) rootView, earnText, earnValue,
          place, point, spendText, spendValue, time);
    }
    // getResourceName converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
