/*
 * Binds a LinearLayout-rooted booking summary item holding a chosen-room widget, a counter text
 * and a guest RecyclerView. inflate builds the view from item_booking_summary_info and passes it
 * to bind. bind resolves the three children by id, returns a binding only when all of them exist,
 * and otherwise throws a NullPointerException with the failed id's name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.booking.WidgetBookingChosenRoomInfo;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBookingSummaryInfoBinding implements ViewBinding {
  private final LinearLayout root;

  public final WidgetBookingChosenRoomInfo chosenRoomInfo;

  public final TextView counterText;

  /**
   * A nested list whose adapter is not set here; the binding only supplies the reference.
   */
  public final RecyclerView guestList;

  private ItemBookingSummaryInfoBinding(final LinearLayout root,
      final WidgetBookingChosenRoomInfo chosenRoomInfo,
      final TextView counterText, final RecyclerView guestList) {
    this.root = root;
    this.chosenRoomInfo = chosenRoomInfo;
    this.counterText = counterText;
    this.guestList = guestList;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up the chosen room, the counter and the guest list in that order. For example, if the
   * counter and the guest list are both absent, the message names
   * item_booking_summary_info_counter.
   */
  public static ItemBookingSummaryInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_booking_summary_info_chosen_room;
      WidgetBookingChosenRoomInfo chosenRoomInfo = (WidgetBookingChosenRoomInfo) ViewBindings.findChildViewById(rootView, id);
      if (chosenRoomInfo == null) {
        break missingId;
      }

      id = R.id.item_booking_summary_info_counter;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.item_booking_summary_info_guest_list;
      RecyclerView guestList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (guestList == null) {
        break missingId;
      }

      return new ItemBookingSummaryInfoBinding((LinearLayout) rootView, chosenRoomInfo,
          counterText, guestList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without attaching so that bind always receives the item's own root. It adds the root
   * to parent only when attachToParent is true, and in that case parent must not be null.
   */
  public static ItemBookingSummaryInfoBinding inflate(
      LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_booking_summary_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, this throws after the view may already have been added to parent.
    return bind(root);
  }
}
