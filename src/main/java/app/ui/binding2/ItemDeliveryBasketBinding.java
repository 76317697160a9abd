/*
 * Gives typed access to the views of one basket item card: image, name, prices, amount, the plus
 * and minus buttons and the delete button. inflate builds the card from its layout resource,
 * optionally adds it to a parent, and passes it to bind. bind looks up all nine required children
 * by id in a fixed order and then casts the root to MaterialCardView. The first child not found
 * stops binding and is reported through a NullPointerException that names its resource, so a
 * returned binding has every child field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDeliveryBasketBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final LinearLayout contentWithCount;

    @NonNull
    public final MaterialButton deleteGoodButton;

    @NonNull
    public final TextView goodAmount;

    @NonNull
    public final ShapeableImageView goodImage;

    @NonNull
    public final MaterialButton goodMinusButton;

    @NonNull
    public final TextView goodName;

    @NonNull
    public final TextView goodOldPrice;

    @NonNull
    public final MaterialButton goodPlusButton;

    @NonNull
    public final TextView goodPrice;

    private ItemDeliveryBasketBinding(@NonNull MaterialCardView rootView,
            @NonNull LinearLayout contentWithCount, @NonNull MaterialButton deleteGoodButton,
            @NonNull TextView goodAmount, @NonNull ShapeableImageView goodImage,
            @NonNull MaterialButton goodMinusButton, @NonNull TextView goodName,
            @NonNull TextView goodOldPrice, @NonNull MaterialButton goodPlusButton,
            @NonNull TextView goodPrice) {
        this.rootView = rootView;
        this.contentWithCount = contentWithCount;
        this.deleteGoodButton = deleteGoodButton;
        this.goodAmount = goodAmount;
        this.goodImage = goodImage;
        this.goodMinusButton = goodMinusButton;
        this.goodName = goodName;
        this.goodOldPrice = goodOldPrice;
        this.goodPlusButton = goodPlusButton;
        this.goodPrice = goodPrice;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeliveryBasketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent supply layout
        // parameters for the card, while the attaching is left to the step below.
        View root = inflater.inflate(R.layout.item_delivery_basket, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly. Attaching before bind does not change what bind finds, because every lookup
        // searches below the card itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeliveryBasketBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing child can be reported by resource name.
        int id;
        // Lookups run in declaration order and stop at the first miss, so if both the name and
        // price views were absent the error would name item_delivery_basket_good_name, which is
        // checked first.
        missingId: {
            id = R.id.item_delivery_basket_content_with_count;
            LinearLayout contentWithCount = ViewBindings.findChildViewById(rootView, id);
            if (contentWithCount == null) {
                break missingId;
            }

            id = R.id.item_delivery_basket_delete_good;
            MaterialButton deleteGoodButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteGoodButton == null) {
                break missingId;
            }

            id = R.id.item_delivery_basket_good_amount;
            TextView goodAmount = ViewBindings.findChildViewById(rootView, id);
            if (goodAmount == null) {
                break missingId;
            }

            id = R.id.item_delivery_basket_good_image;
            ShapeableImageView goodImage = ViewBindings.findChildViewById(rootView, id);
            if (goodImage == null) {
                break missingId;
            }

            id = R.id.item_delivery_basket_good_minus_button;
            MaterialButton goodMinusButton = ViewBindings.findChildViewById(rootView, id);
            if (goodMinusButton == null) {
                break missingId;
            }

            id = R.id.item_delivery_basket_good_name;
            TextView goodName = ViewBindings.findChildViewById(rootView, id);
            if (goodName == null) {
                break missingId;
            }

            id = R.id.item_delivery_basket_good_old_price;
            TextView goodOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (goodOldPrice == null) {
                break missingId;
            }

            id = R.id.item_delivery_basket_good_plus_button;
            MaterialButton goodPlusButton = ViewBindings.findChildViewById(rootView, id);
            if (goodPlusButton == null) {
                break missingId;
            }

            id = R.id.item_delivery_basket_good_price;
            TextView goodPrice = ViewBindings.findChildViewById(rootView, id);
            if (goodPrice == null) {
                break missingId;
            }

            // The cast to MaterialCardView comes only after all nine lookups succeed. A root of
            // another type with a missing child therefore reports the child, and with all children
            // present it throws ClassCastException.
            return new ItemDeliveryBasketBinding((MaterialCardView) rootView, contentWithCount,
                    deleteGoodButton, goodAmount, goodImage, goodMinusButton, goodName,
                    goodOldPrice, goodPlusButton, goodPrice);
        }
        // getResourceName gives the full package:type/name of the id that failed, which ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
