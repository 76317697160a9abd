/*
 * Binds the delivery success screen, a LinearLayout holding a close icon, an image, a title, a
 * text, a close button and an embedded cheque panel. bind walks the children in order. For the
 * cheque panel it delegates to ChequeBinding.bind on the included view, so the nested binding's
 * own checks run in the middle of this walk. A missing view at either level ends in a
 * NullPointerException naming an id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliverySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ChequeBinding sendCheque;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private DeliverySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull ImageView image, @NonNull ChequeBinding sendCheque,
      @NonNull MaterialButton closeButton, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.image = image;
    this.sendCheque = sendCheque;
    this.closeButton = closeButton;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliverySuccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.delivery_success_ic_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.delivery_success_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.delivery_success_layout_send_cheque;
      // This is taken as a plain View, because ChequeBinding.bind does its own typing and child
      // checks.
      View sendChequeView = ViewBindings.findChildViewById(rootView, id);
      if (sendChequeView == null) {
        break missingId;
      }
      // If the panel exists but lacks one of its children, the exception comes from
      // ChequeBinding.bind with the inner id, not from this method's label block. The lookups
      // after this point then never run.
      ChequeBinding sendCheque = ChequeBinding.bind(sendChequeView);

      id = R.id.delivery_success_screen_btn_close;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delivery_success_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.delivery_success_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast is checked only after every lookup, the nested
      // panel included.
      return new DeliverySuccessBinding((LinearLayout) rootView, closeIcon, image, sendCheque,
          closeButton, text, title);
    }
    // Only outer ids reach this point. For example, a missing title leaves id at
    // delivery_success_title when the block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
