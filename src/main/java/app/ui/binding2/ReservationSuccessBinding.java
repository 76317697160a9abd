/*
 * Holds typed references to a ConstraintLayout-rooted reservation success view with a close
 * button, an image, a message text and a title text. bind finds these four children by id and
 * returns a binding only if all are present. The class has no inflate method, so callers pass in a
 * view that already exists.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReservationSuccessBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialButton closeButton;

  public final ImageView image;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * messageText and titleText share the TextView type, so swapping those two arguments would
   * compile and bind each text to the other's field.
   */
  private ReservationSuccessBinding(final ConstraintLayout root,
      final MaterialButton closeButton, final ImageView image,
      final TextView messageText, final TextView titleText) {
    this.root = root;
    this.closeButton = closeButton;
    this.image = image;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Lookups run close button, image, message, title. The first null stops the search, so when both
   * the image and the title are absent, the exception names reservation_success_image.
   */
  public static ReservationSuccessBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.reservation_success_button_close;
      MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.reservation_success_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.reservation_success_text_msg;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.reservation_success_text_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new ReservationSuccessBinding((ConstraintLayout) rootView, closeButton, image,
          messageText, titleText);
    }
    // Reached only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
