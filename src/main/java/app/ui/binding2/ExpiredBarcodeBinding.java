package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalderia.patriot.R;
import com.google.android.material.card.MaterialCardView;

import l5.a_2;
import l5.b_2;

/**
 * References to the expired barcode views under a ScrollView root.
 */
public final class ExpiredBarcodeBinding implements a_2 {
    private final ScrollView rootView;

    public final Button closeButton;

    public final TextView expiredMessage;

    public final MaterialCardView parkingCard;

    public final TextView timer;

    /**
     * Timer comes first in the parameter list, ahead of closeButton, unlike the field order.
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
    public ScrollView a() {
        return rootView;
    }

    /**
     * Checks timer, close button, message and card in that order and reports the first absent id.
     * The root must be a ScrollView.
     */
    public static ExpiredBarcodeBinding bind(View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.ViewIds.barcode_expiration_timer;
            TextView timer = (TextView) b_2.a(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = R.ViewIds.close_payment_button;
            // Typed as Button, so any Button subclass under this id is accepted.
            Button closeButton = (Button) b_2.a(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.ViewIds.expired_barcode_message;
            TextView expiredMessage = (TextView) b_2.a(rootView, id);
            if (expiredMessage == null) {
                break missingId;
            }

            id = R.ViewIds.parking_card;
            MaterialCardView parkingCard = (MaterialCardView) b_2.a(rootView, id);
            if (parkingCard == null) {
                break missingId;
            }

            return new ExpiredBarcodeBinding((ScrollView) rootView, timer, closeButton,
                    expiredMessage, parkingCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
