/*
 * Binds a screen whose root is a SwipeRefreshLayout. It exposes a sum entry field with its layout
 * and title, point name and address texts, a login text, a bonus balance card, a collect-bonuses
 * text, a divider, a continue button and a loader. bind is the only entry point. It resolves
 * eleven children by id and also stores the root a second time as swipeRefreshLayout. It then
 * returns a complete binding or throws, naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.balance.BalanceCard;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class QrPaymentInputBinding implements ViewBinding {

  /**
   * Same object as swipeRefreshLayout; getRoot serves the ViewBinding contract while the public
   * field gives direct access.
   */
  private final SwipeRefreshLayout rootView;

  public final TextView qrPaymentInputCollectBonuses;

  public final MaterialButton qrPaymentInputContinueButton;

  public final ImageView qrPaymentInputDivider;

  public final SegmentedLoader qrPaymentInputLoader;

  public final TextView qrPaymentInputLogin;

  public final TextView qrPaymentInputPointAddress;

  public final TextView qrPaymentInputPointName;

  /**
   * Not a child view: bind assigns the root itself here, because findChildViewById only searches
   * below the root and would never match it.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextInputEditText qrPaymentInputSumEditText;

  public final TextInputLayoutWithRightAlignError qrPaymentInputSumInputLayout;

  public final TextView qrPaymentInputSumTitle;

  public final BalanceCard qrPaymentInputWidgetBonuses;

  private QrPaymentInputBinding(SwipeRefreshLayout rootView,
      TextView qrPaymentInputCollectBonuses,
      MaterialButton qrPaymentInputContinueButton, ImageView qrPaymentInputDivider,
      SegmentedLoader qrPaymentInputLoader, TextView qrPaymentInputLogin,
      TextView qrPaymentInputPointAddress, TextView qrPaymentInputPointName,
      SwipeRefreshLayout swipeRefreshLayout,
      TextInputEditText qrPaymentInputSumEditText,
      TextInputLayoutWithRightAlignError qrPaymentInputSumInputLayout,
      TextView qrPaymentInputSumTitle,
      BalanceCard qrPaymentInputWidgetBonuses) {
    this.rootView = rootView;
    this.qrPaymentInputCollectBonuses = qrPaymentInputCollectBonuses;
    this.qrPaymentInputContinueButton = qrPaymentInputContinueButton;
    this.qrPaymentInputDivider = qrPaymentInputDivider;
    this.qrPaymentInputLoader = qrPaymentInputLoader;
    this.qrPaymentInputLogin = qrPaymentInputLogin;
    this.qrPaymentInputPointAddress = qrPaymentInputPointAddress;
    this.qrPaymentInputPointName = qrPaymentInputPointName;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.qrPaymentInputSumEditText = qrPaymentInputSumEditText;
    this.qrPaymentInputSumInputLayout = qrPaymentInputSumInputLayout;
    this.qrPaymentInputSumTitle = qrPaymentInputSumTitle;
    this.qrPaymentInputWidgetBonuses = qrPaymentInputWidgetBonuses;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static QrPaymentInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.qr_payment_input_collect_bonuses;
      TextView qrPaymentInputCollectBonuses = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentInputCollectBonuses == null) {
        break missingId;
      }

      id = R.id.qr_payment_input_continue_button;
      MaterialButton qrPaymentInputContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentInputContinueButton == null) {
        break missingId;
      }

      id = R.id.qr_payment_input_divider;
      ImageView qrPaymentInputDivider = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentInputDivider == null) {
        break missingId;
      }

      id = R.id.qr_payment_input_loader;
      SegmentedLoader qrPaymentInputLoader = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentInputLoader == null) {
        break missingId;
      }

      id = R.id.qr_payment_input_login;
      TextView qrPaymentInputLogin = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentInputLogin == null) {
        break missingId;
      }

      id = R.id.qr_payment_input_point_address;
      TextView qrPaymentInputPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentInputPointAddress == null) {
        break missingId;
      }

      id = R.id.qr_payment_input_point_name;
      TextView qrPaymentInputPointName = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentInputPointName == null) {
        break missingId;
      }

      // Reaching this line means seven children were found, so rootView is a non-null group. The
      // cast throws ClassCastException if the root is not a SwipeRefreshLayout, and the last four
      // lookups then never run.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The root cast above assigns no id, so a failure there is reported as a ClassCastException
      // rather than through the missing-view message.
      id = R.id.qr_payment_input_sum_edit_text;
      TextInputEditText qrPaymentInputSumEditText = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentInputSumEditText == null) {
        break missingId;
      }

      // The sum field and its input layout are found separately from the root; nothing here
      // confirms that the field lies inside that layout.
      id = R.id.qr_payment_input_sum_input_layout;
      TextInputLayoutWithRightAlignError qrPaymentInputSumInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentInputSumInputLayout == null) {
        break missingId;
      }

      id = R.id.qr_payment_input_sum_title;
      TextView qrPaymentInputSumTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentInputSumTitle == null) {
        break missingId;
      }

      id = R.id.qr_payment_input_widget_bonuses;
      BalanceCard qrPaymentInputWidgetBonuses = ViewBindings.findChildViewById(rootView, id);
      if (qrPaymentInputWidgetBonuses == null) {
        break missingId;
      }

      // swipeRefreshLayout and the cast rootView passed first are the same instance, so two fields
      // refer to one view.
      return new QrPaymentInputBinding((SwipeRefreshLayout) rootView,
          qrPaymentInputCollectBonuses, qrPaymentInputContinueButton, qrPaymentInputDivider,
          qrPaymentInputLoader, qrPaymentInputLogin, qrPaymentInputPointAddress,
          qrPaymentInputPointName, swipeRefreshLayout, qrPaymentInputSumEditText,
          qrPaymentInputSumInputLayout, qrPaymentInputSumTitle, qrPaymentInputWidgetBonuses);
    }
    // id names the first absent view; a missing divider, for example, yields a message ending in
    // id/qr_payment_input_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
