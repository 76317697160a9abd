/*
 * Typed view holder for item_to_pay_basket_tariff, a layout rooted in a MaterialCardView with one
 * image and two text views. bind resolves the three child IDs in order and throws naming the first
 * one not found. inflate creates the layout detached, optionally attaches it, then delegates to
 * bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.card.MaterialCardView;

public final class ToPayBasketTariffBinding implements ViewBinding {
    private final MaterialCardView rootView;

    /**
     * The ralneLorSubscription fields are bound to IDs named hot_offer_subscription_description,
     * hot_offer_subscription_image and hot_offer_subscription_title. Searching for the field names
     * will not find the layout IDs.
     */
    public final TextView ralneLorSubscriptionDescription;

    public final ImageView ralneLorSubscriptionImage;

    public final TextView ralneLorSubscriptionTitle;

    /**
     * The two TextViews are passed as description, then image, then title. Swapping the two
     * TextViews would compile and put each text in the other's view.
     */
    private ToPayBasketTariffBinding(MaterialCardView materialCardView, TextView textView, ImageView imageView,
            TextView textView2) {
        this.rootView = materialCardView;
        this.ralneLorSubscriptionDescription = textView;
        this.ralneLorSubscriptionImage = imageView;
        this.ralneLorSubscriptionTitle = textView2;
    }

    public static ToPayBasketTariffBinding bind(View view) {
        int id = R.id.hot_offer_subscription_description;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.hot_offer_subscription_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.hot_offer_subscription_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new ToPayBasketTariffBinding((MaterialCardView) view, textView, imageView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ToPayBasketTariffBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_to_pay_basket_tariff, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
