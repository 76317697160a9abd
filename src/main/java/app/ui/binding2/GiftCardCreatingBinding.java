/*
 * Binds the gift card creation screen, a ScrollView root with seventeen children. These include an
 * amount field and its input layout, a preset amounts list and button, enter-amount and continue
 * buttons, a background pager with its caption, the card widget, discount text, total and group, a
 * bonuses card, and ConstraintLayout barriers and a guideline. bind checks every id in a fixed
 * order and builds the binding only when all are present. The first absent id ends the search with
 * a NullPointerException naming it. getRoot returns the ScrollView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.balance.BalanceCard;
import com.zalderia.ui.widgets.balance.LinearView;
import com.zalderia.ui.widgets.cardwidget.GiftCardWidget;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class GiftCardCreatingBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Barrier, Group and Guideline are ConstraintLayout helper views that sit in the view tree
     * with their own ids, so findChildViewById finds them like any other child.
     */
    @NonNull
    public final Barrier amountBarrier;

    @NonNull
    public final Barrier discountBarrier;

    @NonNull
    public final MaterialButton amountsButton;

    @NonNull
    public final MaterialButton continueButton;

    @NonNull
    public final MaterialButton enterAmountButton;

    @NonNull
    public final ViewPager2 cardBackgroundsPager;

    /**
     * Setting the visibility of a ConstraintLayout Group applies it to every view the Group
     * references in the layout, so this one field can show or hide the discount views together.
     */
    @NonNull
    public final Group discountGroup;

    @NonNull
    public final LinearView discountLinearTotal;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextInputEditText amountEditText;

    @NonNull
    public final GiftCardWidget giftCardWidget;

    @NonNull
    public final Guideline amountGuideline;

    @NonNull
    public final ConstraintLayout layoutContainer;

    @NonNull
    public final RecyclerView amountsRecycler;

    @NonNull
    public final TextView backgroundChooseText;

    /**
     * Filled from the constructor parameter amountInputLayout. Both names refer to the view under
     * gift_card_creating_text_input_amount.
     */
    @NonNull
    public final TextInputLayoutWithRightAlignError giftCardCreatingTextInputAmount;

    @NonNull
    public final BalanceCard bonusesWidget;

    /**
     * Parameter order must match the argument order in bind. Pairs of the same type, such as the
     * two Barriers, the three MaterialButtons and the two TextViews, would still compile if
     * swapped but would point the fields at the wrong views.
     */
    private GiftCardCreatingBinding(@NonNull ScrollView rootView, @NonNull Barrier amountBarrier,
            @NonNull Barrier discountBarrier, @NonNull MaterialButton amountsButton,
            @NonNull MaterialButton continueButton, @NonNull MaterialButton enterAmountButton,
            @NonNull ViewPager2 cardBackgroundsPager, @NonNull Group discountGroup,
            @NonNull LinearView discountLinearTotal, @NonNull TextView discountText,
            @NonNull TextInputEditText amountEditText, @NonNull GiftCardWidget giftCardWidget,
            @NonNull Guideline amountGuideline, @NonNull ConstraintLayout layoutContainer,
            @NonNull RecyclerView amountsRecycler, @NonNull TextView backgroundChooseText,
            @NonNull TextInputLayoutWithRightAlignError amountInputLayout,
            @NonNull BalanceCard bonusesWidget) {
        this.rootView = rootView;
        this.amountBarrier = amountBarrier;
        this.discountBarrier = discountBarrier;
        this.amountsButton = amountsButton;
        this.continueButton = continueButton;
        this.enterAmountButton = enterAmountButton;
        this.cardBackgroundsPager = cardBackgroundsPager;
        this.discountGroup = discountGroup;
        this.discountLinearTotal = discountLinearTotal;
        this.discountText = discountText;
        this.amountEditText = amountEditText;
        this.giftCardWidget = giftCardWidget;
        this.amountGuideline = amountGuideline;
        this.layoutContainer = layoutContainer;
        this.amountsRecycler = amountsRecycler;
        this.backgroundChooseText = backgroundChooseText;
        this.giftCardCreatingTextInputAmount = amountInputLayout;
        this.bonusesWidget = bonusesWidget;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * The seventeen lookups follow the constructor's parameter order, and that order decides which
     * id is reported when more than one is absent.
     */
    @NonNull
    public static GiftCardCreatingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.gift_card_creating_barrier_amount;
            // findChildViewById is generic, so the requested type is checked only when the result
            // is assigned. A view with this id but another class throws ClassCastException here
            // instead of being reported as missing.
            Barrier amountBarrier = ViewBindings.findChildViewById(rootView, id);
            if (amountBarrier == null) {
                break missingId;
            }

            id = R.id.gift_card_creating_barrier_for_discount;
            Barrier discountBarrier = ViewBindings.findChildViewById(rootView, id);
            if (discountBarrier == null) {
                break missingId;
            }

            // The three buttons are checked in the order amounts, continue, enter-amount. They
            // keep this order in the constructor call, where a mix-up would go unnoticed by the
            // compiler.
            id = R.id.gift_card_creating_button_amounts;
            MaterialButton amountsButton = ViewBindings.findChildViewById(rootView, id);
            if (amountsButton == null) {
                break missingId;
            }

            id = R.id.gift_card_creating_button_continue;
            MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.gift_card_creating_button_enter_amount;
            MaterialButton enterAmountButton = ViewBindings.findChildViewById(rootView, id);
            if (enterAmountButton == null) {
                break missingId;
            }

            id = R.id.gift_card_creating_card_backgrounds;
            ViewPager2 cardBackgroundsPager = ViewBindings.findChildViewById(rootView, id);
            if (cardBackgroundsPager == null) {
                break missingId;
            }

            // Example: if the discount group and the bonuses widget were both absent, the message
            // names gift_card_creating_discount_group. It is the seventh lookup, and its break
            // stops the search before the bonuses widget is reached.
            id = R.id.gift_card_creating_discount_group;
            Group discountGroup = ViewBindings.findChildViewById(rootView, id);
            if (discountGroup == null) {
                break missingId;
            }

            id = R.id.gift_card_creating_discount_linear_total;
            // LinearView is a project widget, and it gets the same class check at assignment as
            // every other lookup.
            LinearView discountLinearTotal = ViewBindings.findChildViewById(rootView, id);
            if (discountLinearTotal == null) {
                break missingId;
            }

            id = R.id.gift_card_creating_discount_text;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.gift_card_creating_edit_text_amount;
            // The edit text and the input layout are separate lookups under separate ids. Each one
            // must be present on its own for bind to succeed.
            TextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
            if (amountEditText == null) {
                break missingId;
            }

            id = R.id.gift_card_creating_gift_card_widget;
            GiftCardWidget giftCardWidget = ViewBindings.findChildViewById(rootView, id);
            if (giftCardWidget == null) {
                break missingId;
            }

            id = R.id.gift_card_creating_guideline_amount;
            Guideline amountGuideline = ViewBindings.findChildViewById(rootView, id);
            if (amountGuideline == null) {
                break missingId;
            }

            id = R.id.gift_card_creating_layout_container;
            // layoutContainer is a child ConstraintLayout and is distinct from the ScrollView root
            // that getRoot returns.
            ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.gift_card_creating_recycler_amounts;
            RecyclerView amountsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (amountsRecycler == null) {
                break missingId;
            }

            id = R.id.gift_card_creating_text_choose_gift_card_background;
            TextView backgroundChooseText = ViewBindings.findChildViewById(rootView, id);
            if (backgroundChooseText == null) {
                break missingId;
            }

            id = R.id.gift_card_creating_text_input_amount;
            // A plain TextInputLayout under this id would fail the assignment with
            // ClassCastException, because the custom subclass type is required.
            TextInputLayoutWithRightAlignError amountInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountInputLayout == null) {
                break missingId;
            }

            id = R.id.gift_card_creating_widget_bonuses;
            BalanceCard bonusesWidget = ViewBindings.findChildViewById(rootView, id);
            if (bonusesWidget == null) {
                break missingId;
            }

            // Every reference passed here has been checked for null. The remaining failure is a
            // ClassCastException when the root is not a ScrollView.
            return new GiftCardCreatingBinding((ScrollView) rootView, amountBarrier, discountBarrier,
                    amountsButton, continueButton, enterAmountButton, cardBackgroundsPager,
                    discountGroup, discountLinearTotal, discountText, amountEditText,
                    giftCardWidget, amountGuideline, layoutContainer, amountsRecycler,
                    backgroundChooseText, amountInputLayout, bonusesWidget);
        }
        // Resolving the name here, and not at each lookup, keeps the success path free of resource
        // lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
