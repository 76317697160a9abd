/*
 * Binds the payment success screen, rooted at a ScrollView. Its children are a close icon, a
 * status icon, a title, a container, a send-again button and a progress bar for sending the
 * cheque, plus a nested binding for the included cheque layout. bind is the only factory: it looks
 * up each child in turn and hands the included layout's root to ChequeBinding.bind before
 * continuing. It throws a NullPointerException naming the first missing ID; otherwise it builds
 * the binding with the root cast to ScrollView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the payment success screen. It nests a ChequeBinding for the included
 * send-cheque layout.
 */
public final class PaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  /**
   * Holds a nested binding rather than a view. The binding is built from the view found under
   * payment_success_send_cheque.
   */
  @NonNull
  public final ChequeBinding paymentSuccessSendCheque;

  @NonNull
  public final MaterialButton paymentSuccessSendChequeAgain;

  @NonNull
  public final ProgressBar paymentSuccessSendChequeProgress;

  @NonNull
  public final TextView title;

  /**
   * sendCheque, sendChequeAgain and sendChequeProgress fill fields prefixed with paymentSuccess.
   * The two ImageView parameters, closeIcon and icon, are positional and must not be exchanged.
   */
  private PaymentSuccessBinding(@NonNull ScrollView rootView, @NonNull ImageView closeIcon,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull ChequeBinding sendCheque,
      @NonNull MaterialButton sendChequeAgain, @NonNull ProgressBar sendChequeProgress,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.container = container;
    this.icon = icon;
    this.paymentSuccessSendCheque = sendCheque;
    this.paymentSuccessSendChequeAgain = sendChequeAgain;
    this.paymentSuccessSendChequeProgress = sendChequeProgress;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_success_close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.payment_success_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.payment_success_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.payment_success_send_cheque;
      // Looked up as a plain View because its children are bound separately by ChequeBinding.
      View sendCheque = ViewBindings.findChildViewById(rootView, id);
      if (sendCheque == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it happens even when a later view
      // turns out to be missing. During this call, id still holds payment_success_send_cheque.
      ChequeBinding binding_sendCheque = ChequeBinding.bind(sendCheque);

      id = R.id.payment_success_send_cheque_again;
      MaterialButton sendChequeAgain = ViewBindings.findChildViewById(rootView, id);
      if (sendChequeAgain == null) {
        break missingId;
      }

      id = R.id.payment_success_send_cheque_progress;
      ProgressBar sendChequeProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendChequeProgress == null) {
        break missingId;
      }

      id = R.id.payment_success_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded and the nested binding was built.
      return new PaymentSuccessBinding((ScrollView) rootView, closeIcon, container, icon,
          binding_sendCheque, sendChequeAgain, sendChequeProgress, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
