/*
 * Binds a view tree rooted in a FrameLayout and exposes eighteen typed child views. These include
 * phone, congratulation and email inputs with their layouts and labels, a pay button, a loader, a
 * payment picker, a bonus balance card and a bonus toggle. bind resolves every child by id under
 * the root in a fixed order and returns only when all eighteen exist. The first absent id ends the
 * search and becomes the message of a NullPointerException. The caller must supply a view that is
 * already inflated, because bind never inflates anything.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.balance.BalanceCard;
import com.zalderia.ui.widgets.payments.BonusesSwitcher;
import com.zalderia.ui.widgets.payments.PaymentsPicker;
import com.zalderia.ui.widgets.payments.PriceButton;
import com.google.android.material.textfield.TextInputEditText;

public final class GiftCardPaymentBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it with that type.
   */
  private final FrameLayout rootView;

  public final PriceButton giftCardPaymentButtonPay;

  public final TextInputEditText giftCardPaymentEditTextCongratulation;

  /**
   * giftCardPaymentEditTextPhone and giftCardPaymentTextInputPhone are looked up independently by
   * id, and nothing here checks that the edit text sits inside that input layout.
   */
  public final TextInputEditText giftCardPaymentEditTextPhone;

  /**
   * Its inner field is bound separately as giftCardPaymentEmailEditText; both come from
   * independent lookups starting at the root.
   */
  public final TextInputLayoutWithRightAlignError giftCardPaymentEmail;

  public final TextInputEditText giftCardPaymentEmailEditText;

  public final TextView giftCardPaymentEmailTitleHint;

  /**
   * findChildViewById searches the root's children and their descendants, so views nested in this
   * container are found without going through it.
   */
  public final ConstraintLayout giftCardPaymentLayoutContainer;

  public final SegmentedLoader giftCardPaymentLoader;

  public final TextView giftCardPaymentLogin;

  public final PaymentsPicker giftCardPaymentPaymentsWidget;

  public final TextView giftCardPaymentTextCongratulation;

  public final TextInputLayoutWithRightAlignError giftCardPaymentTextInputCongratulation;

  public final TextInputLayoutWithRightAlignError giftCardPaymentTextInputPhone;

  public final TextView giftCardPaymentTextPhone;

  public final TextView giftCardPaymentTextSizeCongratulation;

  public final TextView giftCardPaymentTextSurchargeMethodTitle;

  public final BonusesSwitcher giftCardPaymentToggleSpendBonuses;

  public final BalanceCard giftCardPaymentWidgetBonuses;

  /**
   * Private, so a binding can only come from bind, which ensures no argument is null; the
   * constructor only stores references and does no lookup.
   */
  private GiftCardPaymentBinding(FrameLayout rootView,
      PriceButton giftCardPaymentButtonPay,
      TextInputEditText giftCardPaymentEditTextCongratulation,
      TextInputEditText giftCardPaymentEditTextPhone,
      TextInputLayoutWithRightAlignError giftCardPaymentEmail,
      TextInputEditText giftCardPaymentEmailEditText,
      TextView giftCardPaymentEmailTitleHint,
      ConstraintLayout giftCardPaymentLayoutContainer,
      SegmentedLoader giftCardPaymentLoader, TextView giftCardPaymentLogin,
      PaymentsPicker giftCardPaymentPaymentsWidget,
      TextView giftCardPaymentTextCongratulation,
      TextInputLayoutWithRightAlignError giftCardPaymentTextInputCongratulation,
      TextInputLayoutWithRightAlignError giftCardPaymentTextInputPhone,
      TextView giftCardPaymentTextPhone,
      TextView giftCardPaymentTextSizeCongratulation,
      TextView giftCardPaymentTextSurchargeMethodTitle,
      BonusesSwitcher giftCardPaymentToggleSpendBonuses,
      BalanceCard giftCardPaymentWidgetBonuses) {
    this.rootView = rootView;
    this.giftCardPaymentButtonPay = giftCardPaymentButtonPay;
    this.giftCardPaymentEditTextCongratulation = giftCardPaymentEditTextCongratulation;
    this.giftCardPaymentEditTextPhone = giftCardPaymentEditTextPhone;
    this.giftCardPaymentEmail = giftCardPaymentEmail;
    this.giftCardPaymentEmailEditText = giftCardPaymentEmailEditText;
    this.giftCardPaymentEmailTitleHint = giftCardPaymentEmailTitleHint;
    this.giftCardPaymentLayoutContainer = giftCardPaymentLayoutContainer;
    this.giftCardPaymentLoader = giftCardPaymentLoader;
    this.giftCardPaymentLogin = giftCardPaymentLogin;
    this.giftCardPaymentPaymentsWidget = giftCardPaymentPaymentsWidget;
    this.giftCardPaymentTextCongratulation = giftCardPaymentTextCongratulation;
    this.giftCardPaymentTextInputCongratulation = giftCardPaymentTextInputCongratulation;
    this.giftCardPaymentTextInputPhone = giftCardPaymentTextInputPhone;
    this.giftCardPaymentTextPhone = giftCardPaymentTextPhone;
    this.giftCardPaymentTextSizeCongratulation = giftCardPaymentTextSizeCongratulation;
    this.giftCardPaymentTextSurchargeMethodTitle = giftCardPaymentTextSurchargeMethodTitle;
    this.giftCardPaymentToggleSpendBonuses = giftCardPaymentToggleSpendBonuses;
    this.giftCardPaymentWidgetBonuses = giftCardPaymentWidgetBonuses;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in the order the fields are declared. Each lookup walks the tree below the root, so
   * call bind once per inflated view and keep the result.
   */
  public static GiftCardPaymentBinding bind(View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that failed,
    // which the exception message relies on.
    int id;
    // The block ends in return, so control can only leave it normally by succeeding; any exit
    // through break means a lookup found nothing.
    missingId: {
      // If the pay button is present but the congratulation edit text is absent, id holds
      // gift_card_payment_edit_text_congratulation when break runs, and no later view is looked
      // up.
      id = R.id.gift_card_payment_button_pay;
      // findChildViewById is generic and the cast is applied at this assignment, so a view with
      // this id but of another class fails here with ClassCastException instead of producing null.
      PriceButton giftCardPaymentButtonPay = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentButtonPay == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_edit_text_congratulation;
      TextInputEditText giftCardPaymentEditTextCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentEditTextCongratulation == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_edit_text_phone;
      TextInputEditText giftCardPaymentEditTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentEditTextPhone == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_email;
      TextInputLayoutWithRightAlignError giftCardPaymentEmail = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentEmail == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_email_edit_text;
      TextInputEditText giftCardPaymentEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentEmailEditText == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_email_title_hint;
      TextView giftCardPaymentEmailTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentEmailTitleHint == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_layout_container;
      ConstraintLayout giftCardPaymentLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentLayoutContainer == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_loader;
      SegmentedLoader giftCardPaymentLoader = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentLoader == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_login;
      TextView giftCardPaymentLogin = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentLogin == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_payments_widget;
      PaymentsPicker giftCardPaymentPaymentsWidget = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentPaymentsWidget == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_text_congratulation;
      TextView giftCardPaymentTextCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentTextCongratulation == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_text_input_congratulation;
      TextInputLayoutWithRightAlignError giftCardPaymentTextInputCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentTextInputCongratulation == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_text_input_phone;
      TextInputLayoutWithRightAlignError giftCardPaymentTextInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentTextInputPhone == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_text_phone;
      TextView giftCardPaymentTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentTextPhone == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_text_size_congratulation;
      TextView giftCardPaymentTextSizeCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentTextSizeCongratulation == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_text_surcharge_method_title;
      TextView giftCardPaymentTextSurchargeMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentTextSurchargeMethodTitle == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_toggle_spend_bonuses;
      BonusesSwitcher giftCardPaymentToggleSpendBonuses = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentToggleSpendBonuses == null) {
        break missingId;
      }

      id = R.id.gift_card_payment_widget_bonuses;
      BalanceCard giftCardPaymentWidgetBonuses = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPaymentWidgetBonuses == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly. The root is cast to FrameLayout only now,
      // after every lookup has succeeded.
      return new GiftCardPaymentBinding((FrameLayout) rootView, giftCardPaymentButtonPay,
          giftCardPaymentEditTextCongratulation, giftCardPaymentEditTextPhone, giftCardPaymentEmail,
          giftCardPaymentEmailEditText, giftCardPaymentEmailTitleHint,
          giftCardPaymentLayoutContainer, giftCardPaymentLoader, giftCardPaymentLogin,
          giftCardPaymentPaymentsWidget, giftCardPaymentTextCongratulation,
          giftCardPaymentTextInputCongratulation, giftCardPaymentTextInputPhone,
          giftCardPaymentTextPhone, giftCardPaymentTextSizeCongratulation,
          giftCardPaymentTextSurchargeMethodTitle, giftCardPaymentToggleSpendBonuses,
          giftCardPaymentWidgetBonuses);
    }
    // Uses the id of the failed lookup; getResourceName itself throws Resources.NotFoundException
    // if that id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, so callers reading it
    // get the package, type and entry of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
