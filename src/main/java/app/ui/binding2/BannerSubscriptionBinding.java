/*
 * Binds a card layout by finding a button and two text views by id under a CardView root and
 * keeping them in final fields, with getRoot returning the card. bind checks the button, then the
 * more-percent text, then the percent text. When several are absent, the error names the first of
 * these.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;

public final class BannerSubscriptionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton detailedButton;

    @NonNull
    public final TextView morePercentText;

    @NonNull
    public final TextView percentText;

    /**
     * morePercentText and percentText are both TextViews. Swapping them here, or in the call in
     * bind, would still compile but would wire each field to the other view.
     */
    private BannerSubscriptionBinding(@NonNull CardView rootView,
            @NonNull MaterialButton detailedButton, @NonNull TextView morePercentText,
            @NonNull TextView percentText) {
        this.rootView = rootView;
        this.detailedButton = detailedButton;
        this.morePercentText = morePercentText;
        this.percentText = percentText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerSubscriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner_subscription_detailed;
            MaterialButton detailedButton = ViewBindings.findChildViewById(rootView, id);
            if (detailedButton == null) {
                break missingId;
            }

            id = R.id.banner_subscription_more_percent_value;
            TextView morePercentText = ViewBindings.findChildViewById(rootView, id);
            if (morePercentText == null) {
                break missingId;
            }

            id = R.id.banner_subscription_percent_value;
            TextView percentText = ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null. The cast throws
            // ClassCastException if the bound root is not a CardView.
            return new BannerSubscriptionBinding((CardView) rootView, detailedButton,
                    morePercentText, percentText);
        }
        // id still holds the failed lookup, because the break leaves before the next id is
        // assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
