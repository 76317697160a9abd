/*
 * Wraps a layout rooted in a LinearLayout that holds a chosen-room widget and a counter text.
 * inflate builds the tree from item_booking_to_pay_info and then calls bind. bind finds the two
 * children by id and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.booking.WidgetBookingChosenRoomInfo;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookingChosenRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetBookingChosenRoomInfo chosenRoomInfo;

  @NonNull
  public final TextView counter;

  /**
   * Only inflate and bind create instances, so both fields are always checked non-null before they
   * get here.
   */
  private BookingChosenRoomBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetBookingChosenRoomInfo chosenRoomInfo, @NonNull TextView counter) {
    this.rootView = rootView;
    this.chosenRoomInfo = chosenRoomInfo;
    this.counter = counter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingChosenRoomBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters, while
    // the attach itself is left to the explicit addView below. parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_booking_to_pay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingChosenRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_booking_summary_info_chosen_room;
      WidgetBookingChosenRoomInfo chosenRoomInfo =
          (WidgetBookingChosenRoomInfo) ViewBindings.findChildViewById(rootView, id);
      if (chosenRoomInfo == null) {
        break missingId;
      }

      id = R.id.item_booking_summary_info_counter;
      TextView counter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException after both lookups succeed.
      return new BookingChosenRoomBinding((LinearLayout) rootView, chosenRoomInfo, counter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
