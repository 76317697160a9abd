/*
 * Exposes a timer text, a message text, a close button and a card from a layout rooted in a
 * ScrollView. Instances come only from bind, which wraps a hierarchy that already exists. bind
 * checks the four children in the order timer, close button, message, card and throws a
 * NullPointerException that names the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalderia.patriot.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpiredBarcodeBinding implements ViewBinding {
    private final ScrollView rootView;

    public final Button closeButton;

    public final TextView expiredMessage;

    public final MaterialCardView parkingCard;

    public final TextView timer;

    /**
     * The constructor takes timer first, unlike the field order, and bind passes its arguments in
     * exactly this order.
     */
    private ExpiredBarcodeBinding(ScrollView rootView, TextView timer, Button closeButton,
            TextView expiredMessage, MaterialCardView parkingCard) {
        this.rootView = rootView;
        this.timer = timer;
        this.closeButton = closeButton;
        this.expiredMessage = expiredMessage;
        this.parkingCard = parkingCard;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ExpiredBarcodeBinding bind(View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.barcode_expiration_timer;
            TextView timer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.close_payment_button;
            // The cast to Button accepts any Button subclass; a view of another type under this id
            // throws ClassCastException instead of the missing-view error.
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.expired_barcode_message;
            TextView expiredMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expiredMessage == null) {
                break missingId;
            }

            id = R.id.parking_card;
            MaterialCardView parkingCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (parkingCard == null) {
                break missingId;
            }

            // The ScrollView cast happens only after all four lookups succeed.
            return new ExpiredBarcodeBinding((ScrollView) rootView, timer, closeButton,
                    expiredMessage, parkingCard);
        }
        // When this line runs, id still holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
