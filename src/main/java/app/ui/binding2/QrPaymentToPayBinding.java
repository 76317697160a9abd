/*
 * Binds the pay screen for a QR payment, whose root is a SwipeRefreshLayout holding a cheque,
 * email input, loader, payment picker, price button, bonus switch and balance card. bind looks up
 * twelve children by id in a labelled block and throws a NullPointerException with the first
 * missing id's resource name. No inflate is provided, so the layout must already be inflated. The
 * root is stored twice, as rootView and qrPaymentToPayRefreshLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.balance.BalanceCard;
import com.zalderia.ui.widgets.cheque.PaymentCheque;
import com.zalderia.ui.widgets.payments.BonusesSwitcher;
import com.zalderia.ui.widgets.payments.PaymentsPicker;
import com.zalderia.ui.widgets.payments.PriceButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QrPaymentToPayBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final PaymentCheque qrPaymentToPayCheque;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextInputEditText emailText;

    @NonNull
    public final TextView emailHint;

    @NonNull
    public final TextInputLayoutWithRightAlignError emailInputLayout;

    @NonNull
    public final SegmentedLoader loader;

    @NonNull
    public final TextView login;

    @NonNull
    public final PaymentsPicker paymentsPicker;

    @NonNull
    public final PriceButton priceButton;

    /**
     * Not found by id: bind uses the root view itself, so this is the same object getRoot returns.
     */
    @NonNull
    public final SwipeRefreshLayout qrPaymentToPayRefreshLayout;

    @NonNull
    public final TextView paymentTitle;

    @NonNull
    public final BonusesSwitcher bonusesToggle;

    @NonNull
    public final BalanceCard bonusesCard;

    /**
     * The cheque and refreshLayout parameters fill fields with longer qrPaymentToPay names; the
     * other parameters match their fields.
     */
    private QrPaymentToPayBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull PaymentCheque cheque, @NonNull ConstraintLayout container,
            @NonNull TextInputEditText emailText, @NonNull TextView emailHint,
            @NonNull TextInputLayoutWithRightAlignError emailInputLayout,
            @NonNull SegmentedLoader loader, @NonNull TextView login,
            @NonNull PaymentsPicker paymentsPicker, @NonNull PriceButton priceButton,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView paymentTitle,
            @NonNull BonusesSwitcher bonusesToggle, @NonNull BalanceCard bonusesCard) {
        this.rootView = rootView;
        this.qrPaymentToPayCheque = cheque;
        this.container = container;
        this.emailText = emailText;
        this.emailHint = emailHint;
        this.emailInputLayout = emailInputLayout;
        this.loader = loader;
        this.login = login;
        this.paymentsPicker = paymentsPicker;
        this.priceButton = priceButton;
        this.qrPaymentToPayRefreshLayout = refreshLayout;
        this.paymentTitle = paymentTitle;
        this.bonusesToggle = bonusesToggle;
        this.bonusesCard = bonusesCard;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * The passed view must be a SwipeRefreshLayout; it is cast once partway through and again at
     * the return.
     */
    @NonNull
    public static QrPaymentToPayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow the alphabetical order of the ids, which fixes which one is reported
            // when several are missing.
            id = R.id.qr_payment_to_pay_cheque;
            PaymentCheque cheque = (PaymentCheque) ViewBindings.findChildViewById(rootView, id);
            if (cheque == null) {
                break missingId;
            }

            id = R.id.qr_payment_to_pay_container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.qr_payment_to_pay_email_edit_text;
            TextInputEditText emailText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailText == null) {
                break missingId;
            }

            id = R.id.qr_payment_to_pay_email_hint;
            TextView emailHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emailHint == null) {
                break missingId;
            }

            id = R.id.qr_payment_to_pay_email_input_layout;
            TextInputLayoutWithRightAlignError emailInputLayout =
                    (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }

            id = R.id.qr_payment_to_pay_loader;
            SegmentedLoader loader = (SegmentedLoader) ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.qr_payment_to_pay_login;
            TextView login = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.qr_payment_to_pay_payments_widget;
            PaymentsPicker paymentsPicker = (PaymentsPicker) ViewBindings.findChildViewById(rootView, id);
            if (paymentsPicker == null) {
                break missingId;
            }

            id = R.id.qr_payment_to_pay_price_button;
            PriceButton priceButton = (PriceButton) ViewBindings.findChildViewById(rootView, id);
            if (priceButton == null) {
                break missingId;
            }

            // The root is taken without an id lookup. A root of another type throws
            // ClassCastException here, after nine lookups have passed.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.qr_payment_to_pay_title_payment;
            TextView paymentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentTitle == null) {
                break missingId;
            }

            id = R.id.qr_payment_to_pay_toggle;
            BonusesSwitcher bonusesToggle = (BonusesSwitcher) ViewBindings.findChildViewById(rootView, id);
            if (bonusesToggle == null) {
                break missingId;
            }

            id = R.id.qr_payment_to_pay_widget_bonuses;
            BalanceCard bonusesCard = (BalanceCard) ViewBindings.findChildViewById(rootView, id);
            if (bonusesCard == null) {
                break missingId;
            }

            // The same root object goes to both rootView and refreshLayout.
            return new QrPaymentToPayBinding((SwipeRefreshLayout) rootView, cheque, container,
                    emailText, emailHint, emailInputLayout, loader, login, paymentsPicker,
                    priceButton, refreshLayout, paymentTitle, bonusesToggle, bonusesCard);
        }
        // Reached only by a break, when id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
