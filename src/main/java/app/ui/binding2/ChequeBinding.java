/*
 * Gives typed access to the children of a cheque panel under a ConstraintLayout root: a title, two
 * dotted separators, an email field with its layout and hint, and open and send buttons. bind is
 * the only factory here and expects an already inflated view, such as the one
 * DeliverySuccessBinding passes from its own layout. It resolves eight children in order. The
 * first absent child stops the walk and is reported by id in the thrown exception.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class ChequeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dottedDelimit1;

  @NonNull
  public final ImageView dottedDelimit2;

  /**
   * The layout is bound from id emailQrPayment, while the edit field beside it comes from id
   * emailTextInputQrPayment. Field and id names do not match one to one, so trace them through
   * bind when editing the layout.
   */
  @NonNull
  public final TextInputLayoutWithRightAlignError emailLayout;

  @NonNull
  public final TextInputEditText emailTextInputQrPayment;

  @NonNull
  public final TextView emailTitleHint;

  @NonNull
  public final MaterialButton openButton;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextView title;

  private ChequeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dottedDelimit1,
      @NonNull ImageView dottedDelimit2, @NonNull TextInputLayoutWithRightAlignError emailLayout,
      @NonNull TextInputEditText emailInput, @NonNull TextView emailTitleHint,
      @NonNull MaterialButton openButton, @NonNull MaterialButton sendButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.dottedDelimit1 = dottedDelimit1;
    this.dottedDelimit2 = dottedDelimit2;
    this.emailLayout = emailLayout;
    this.emailTextInputQrPayment = emailInput;
    this.emailTitleHint = emailTitleHint;
    this.openButton = openButton;
    this.sendButton = sendButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChequeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // The two separators use separate ids and each is required on its own. If one is present and
      // the other absent, bind still throws and names the missing one.
      id = R.id.dottedDelimit1;
      ImageView dottedDelimit1 = ViewBindings.findChildViewById(rootView, id);
      if (dottedDelimit1 == null) {
        break missingId;
      }

      id = R.id.dottedDelimit2;
      ImageView dottedDelimit2 = ViewBindings.findChildViewById(rootView, id);
      if (dottedDelimit2 == null) {
        break missingId;
      }

      id = R.id.emailQrPayment;
      TextInputLayoutWithRightAlignError emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailTextInputQrPayment;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_title_hint;
      TextView emailTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleHint == null) {
        break missingId;
      }

      // The buttons come from ids openCheque and sendCheque but are exposed as openButton and
      // sendButton.
      id = R.id.openCheque;
      MaterialButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.sendCheque;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.titleCheque;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. When this panel is bound from inside another
      // layout, the included view itself must be of this type.
      return new ChequeBinding((ConstraintLayout) rootView, dottedDelimit1, dottedDelimit2,
          emailLayout, emailInput, emailTitleHint, openButton, sendButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
