/*
 * Binds an offer item card inflated from item_hot_offer_good, whose root is a MaterialCardView.
 * The card holds an image, a title, label texts, prices, an address and a retail point name, and
 * two basket controls: a card without a count, and a row with minus and plus buttons and an amount
 * text. inflate builds the tree and delegates to bind. bind resolves sixteen children by id in a
 * fixed order, takes the root itself as containerCard, and throws a NullPointerException naming
 * the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class RalneLorGoodBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final CardView cardImage;

    @NonNull
    public final MaterialCardView ralneLorGoodButtonWithoutCount;

    @NonNull
    public final LinearLayout ralneLorGoodContentWithCount;

    @NonNull
    public final TextView toBasketText;

    /**
     * Filled from additionalPriceText, the view under hot_offers_additional_price.
     */
    @NonNull
    public final TextView brinoVexAdditionalPrice;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView goodAmountText;

    @NonNull
    public final MaterialButton minusButton;

    @NonNull
    public final MaterialButton plusButton;

    @NonNull
    public final ImageView goodImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView labelMoreCountText;

    @NonNull
    public final TextView retailPointNameText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView totalPriceText;

    /**
     * The same object as the root returned by getRoot, not a separate child view.
     */
    @NonNull
    public final MaterialCardView containerCard;

    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * Nine TextView parameters, three MaterialCardView parameters and two MaterialButton
     * parameters share types. Their order here and in the call in bind must match, or fields such
     * as titleText and labelText would silently point at each other's views.
     */
    private RalneLorGoodBinding(@NonNull MaterialCardView rootView,
            @NonNull CardView cardImage, @NonNull MaterialCardView buttonWithoutCount,
            @NonNull LinearLayout contentWithCount, @NonNull TextView toBasketText,
            @NonNull TextView additionalPriceText, @NonNull TextView addressText,
            @NonNull TextView goodAmountText, @NonNull MaterialButton minusButton,
            @NonNull MaterialButton plusButton, @NonNull ImageView goodImage,
            @NonNull TextView labelText, @NonNull TextView labelMoreCountText,
            @NonNull TextView retailPointNameText, @NonNull TextView titleText,
            @NonNull TextView totalPriceText, @NonNull MaterialCardView containerCard,
            @NonNull ConstraintLayout rootContainer) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.ralneLorGoodButtonWithoutCount = buttonWithoutCount;
        this.ralneLorGoodContentWithCount = contentWithCount;
        this.toBasketText = toBasketText;
        this.brinoVexAdditionalPrice = additionalPriceText;
        this.addressText = addressText;
        this.goodAmountText = goodAmountText;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.goodImage = goodImage;
        this.labelText = labelText;
        this.labelMoreCountText = labelMoreCountText;
        this.retailPointNameText = retailPointNameText;
        this.titleText = titleText;
        this.totalPriceText = totalPriceText;
        this.containerCard = containerCard;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RalneLorGoodBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the card root, which bind needs for its
        // cast. The parent is still used for layout parameters. Passing true would return the
        // parent instead.
        View root = inflater.inflate(R.layout.item_hot_offer_good, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws while the card is already in the
        // parent.
        return bind(root);
    }

    @NonNull
    public static RalneLorGoodBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card_hot_offers_image;
            CardView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            // buttonWithoutCount is a MaterialCardView found below the root. It is distinct from
            // the root card, even though both share the type.
            id = R.id.hot_offer_good_button_without_count;
            MaterialCardView buttonWithoutCount = ViewBindings.findChildViewById(rootView, id);
            if (buttonWithoutCount == null) {
                break missingId;
            }

            id = R.id.hot_offer_good_content_with_count;
            LinearLayout contentWithCount = ViewBindings.findChildViewById(rootView, id);
            if (contentWithCount == null) {
                break missingId;
            }

            id = R.id.hot_offer_good_to_basket;
            TextView toBasketText = ViewBindings.findChildViewById(rootView, id);
            if (toBasketText == null) {
                break missingId;
            }

            id = R.id.hot_offers_additional_price;
            TextView additionalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (additionalPriceText == null) {
                break missingId;
            }

            id = R.id.hot_offers_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.hot_offers_good_amount;
            TextView goodAmountText = ViewBindings.findChildViewById(rootView, id);
            if (goodAmountText == null) {
                break missingId;
            }

            // minusButton and plusButton are both MaterialButtons. Keeping their lookup order
            // aligned with the constructor call stops a swap that would still compile.
            id = R.id.hot_offers_good_minus_button;
            MaterialButton minusButton = ViewBindings.findChildViewById(rootView, id);
            if (minusButton == null) {
                break missingId;
            }

            id = R.id.hot_offers_good_plus_button;
            MaterialButton plusButton = ViewBindings.findChildViewById(rootView, id);
            if (plusButton == null) {
                break missingId;
            }

            id = R.id.hot_offers_image;
            ImageView goodImage = ViewBindings.findChildViewById(rootView, id);
            if (goodImage == null) {
                break missingId;
            }

            id = R.id.hot_offers_label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.hot_offers_label_more_count;
            // labelText and labelMoreCountText are separate ids, and each must be present for bind
            // to succeed.
            TextView labelMoreCountText = ViewBindings.findChildViewById(rootView, id);
            if (labelMoreCountText == null) {
                break missingId;
            }

            id = R.id.hot_offers_retail_point_name;
            TextView retailPointNameText = ViewBindings.findChildViewById(rootView, id);
            if (retailPointNameText == null) {
                break missingId;
            }

            id = R.id.hot_offers_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.hot_offers_total_price;
            TextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (totalPriceText == null) {
                break missingId;
            }

            // Taken directly from the root because findChildViewById searches only below the root,
            // so the root's own id would never match. This cast runs before the rootContainer
            // lookup. A root that is not a MaterialCardView therefore throws ClassCastException
            // here even when rootContainer is also absent.
            MaterialCardView containerCard = (MaterialCardView) rootView;

            id = R.id.item_hot_offer_good_root_container;
            // rootContainer is the last lookup. If it is absent, every other child has already
            // been checked, and the message names item_hot_offer_good_root_container.
            ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
            if (rootContainer == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as containerCard, so both fields
            // always hold the same card.
            return new RalneLorGoodBinding((MaterialCardView) rootView, cardImage,
                    buttonWithoutCount, contentWithCount, toBasketText, additionalPriceText,
                    addressText, goodAmountText, minusButton, plusButton, goodImage, labelText,
                    labelMoreCountText, retailPointNameText, titleText, totalPriceText,
                    containerCard, rootContainer);
        }
        // Example: with hot_offers_label and hot_offers_title both absent, id still holds
        // hot_offers_label. It is the eleventh lookup, and its break skips the title check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
