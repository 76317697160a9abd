/*
 * Binds a layout whose root is itself the guest card. guestCard and the root are therefore the
 * same LinearView object, and bind performs no child lookup.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.balance.LinearView;

/**
 * A view binding for layout/item_booking_guest.xml
 */
public final class ItemBookingGuestBinding implements ViewBinding {

  private final LinearView rootView;

  public final LinearView guestCard;

  private ItemBookingGuestBinding(LinearView rootView, LinearView guestCard) {
    this.rootView = rootView;
    this.guestCard = guestCard;
  }

  @Override
  public LinearView getRoot() {
    return rootView;
  }

  public static ItemBookingGuestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; the root is added
    // by hand afterwards, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_booking_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBookingGuestBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearView guestCard = (LinearView) rootView;

    return new ItemBookingGuestBinding((LinearView) rootView, guestCard);
  }
}
