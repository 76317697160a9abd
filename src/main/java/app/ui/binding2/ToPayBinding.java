/*
 * Typed view holder for the to-pay screen layout, rooted in a FrameLayout. bind resolves fifteen
 * child IDs, all prefixed to_pay_, and casts each one to its widget class, including custom
 * widgets for bonuses, payments, loading and the placeholder. It builds the holder only when all
 * fifteen are present; otherwise it throws with the first ID not found. The class exposes only
 * bind and no inflate, so callers must supply a view that is already inflated.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.common.assets.widgets.CustomPlaceHolder;
import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.balance.BalanceCard;
import com.zalderia.ui.widgets.cheque.BonusesChangesDetails;
import com.zalderia.ui.widgets.payments.BonusesSwitcher;
import com.zalderia.ui.widgets.payments.PaymentsPicker;
import com.zalderia.ui.widgets.payments.PriceButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ToPayBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as FrameLayout; bind's final cast requires the supplied view to be
     * one.
     */
    private final FrameLayout rootView;

    /**
     * Bound to to_pay_bonuses_changes. Field names drop the to_pay_ prefix and sometimes change
     * wording, for example widgetBonuses comes from to_pay_widget_bonuses and paymentsWidget from
     * to_pay_payments_widget.
     */
    public final BonusesChangesDetails bonusesChanges;

    public final BonusesSwitcher bonusesSwitcher;

    /**
     * The view under to_pay_email_layout must be this exact class or a subclass of it, not a plain
     * TextInputLayout, or the cast in bind fails.
     */
    public final TextInputLayoutWithRightAlignError emailLayout;

    /**
     * Filled from to_pay_hot_offers_title, not from an ID matching the field name.
     */
    public final TextView brinoVexTitle;

    public final ImageView iconBack;

    public final RecyclerView toPayListBasket;

    public final SegmentedLoader loader;

    public final TextView login;

    public final ConstraintLayout mainContainer;

    public final TextView paymentTitle;

    public final PaymentsPicker paymentsWidget;

    public final CustomPlaceHolder toPayPlaceholder;

    public final PriceButton toPayPriceButton;

    /**
     * Text field from to_pay_to_email_text. emailLayout and this view are looked up independently,
     * so bind does not check that one contains the other.
     */
    public final TextInputEditText toEmailText;

    public final BalanceCard widgetBonuses;

    /**
     * Three TextViews travel positionally among other types: the hot offers title, login and
     * payment title. Their order must stay matched with the call in bind, or they are silently
     * swapped.
     */
    private ToPayBinding(FrameLayout frameLayout, BonusesChangesDetails bonusesChangesDetails,
            BonusesSwitcher bonusesSwitcher, TextInputLayoutWithRightAlignError textInputLayoutWithRightAlignError,
            TextView textView, ImageView imageView, RecyclerView recyclerView, SegmentedLoader segmentedLoader,
            TextView textView2, ConstraintLayout constraintLayout, TextView textView3, PaymentsPicker paymentsPicker,
            CustomPlaceHolder customPlaceHolder, PriceButton priceButton, TextInputEditText textInputEditText,
            BalanceCard balanceCard) {
        this.rootView = frameLayout;
        this.bonusesChanges = bonusesChangesDetails;
        this.bonusesSwitcher = bonusesSwitcher;
        this.emailLayout = textInputLayoutWithRightAlignError;
        this.brinoVexTitle = textView;
        this.iconBack = imageView;
        this.toPayListBasket = recyclerView;
        this.loader = segmentedLoader;
        this.login = textView2;
        this.mainContainer = constraintLayout;
        this.paymentTitle = textView3;
        this.paymentsWidget = paymentsPicker;
        this.toPayPlaceholder = customPlaceHolder;
        this.toPayPriceButton = priceButton;
        this.toEmailText = textInputEditText;
        this.widgetBonuses = balanceCard;
    }

    public static ToPayBinding bind(View view) {
        // id is overwritten before every lookup, so after a failure it still holds the ID that was
        // not found. For example, if to_pay_loader is absent, the message names it and the lookups
        // after it never run.
        int id = R.id.to_pay_bonuses_changes;
        // Custom widget casts throw ClassCastException if the layout declares the ID on a class
        // outside the expected hierarchy.
        BonusesChangesDetails bonusesChangesDetails = (BonusesChangesDetails) ViewBindings.findChildViewById(view, id);
        if (bonusesChangesDetails != null) {
            id = R.id.to_pay_bonuses_switcher;
            BonusesSwitcher bonusesSwitcher = (BonusesSwitcher) ViewBindings.findChildViewById(view, id);
            if (bonusesSwitcher != null) {
                id = R.id.to_pay_email_layout;
                TextInputLayoutWithRightAlignError textInputLayoutWithRightAlignError = (TextInputLayoutWithRightAlignError) ViewBindings.findChildViewById(view, id);
                if (textInputLayoutWithRightAlignError != null) {
                    id = R.id.to_pay_hot_offers_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.to_pay_icon_back;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = R.id.to_pay_list_basket;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.to_pay_loader;
                                SegmentedLoader segmentedLoader = (SegmentedLoader) ViewBindings.findChildViewById(view, id);
                                if (segmentedLoader != null) {
                                    id = R.id.to_pay_login;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = R.id.to_pay_main_container;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (constraintLayout != null) {
                                            id = R.id.to_pay_payment_title;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView3 != null) {
                                                id = R.id.to_pay_payments_widget;
                                                PaymentsPicker paymentsPicker = (PaymentsPicker) ViewBindings.findChildViewById(view, id);
                                                if (paymentsPicker != null) {
                                                    id = R.id.to_pay_placeholder;
                                                    CustomPlaceHolder customPlaceHolder = (CustomPlaceHolder) ViewBindings.findChildViewById(view, id);
                                                    if (customPlaceHolder != null) {
                                                        id = R.id.to_pay_price_button;
                                                        PriceButton priceButton = (PriceButton) ViewBindings.findChildViewById(view, id);
                                                        if (priceButton != null) {
                                                            id = R.id.to_pay_to_email_text;
                                                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                            if (textInputEditText != null) {
                                                                id = R.id.to_pay_widget_bonuses;
                                                                BalanceCard balanceCard = (BalanceCard) ViewBindings.findChildViewById(view, id);
                                                                if (balanceCard != null) {
                                                                    // Reachable only when all fifteen checks pass; the
                                                                    // root must be a FrameLayout for this cast to
                                                                    // succeed.
                                                                    return new ToPayBinding((FrameLayout) view, bonusesChangesDetails, bonusesSwitcher, textInputLayoutWithRightAlignError, textView, imageView, recyclerView, segmentedLoader, textView2, constraintLayout, textView3, paymentsPicker, customPlaceHolder, priceButton, textInputEditText, balanceCard);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // All failed null checks end here; getResourceName turns id into its package:type/entry
        // form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
