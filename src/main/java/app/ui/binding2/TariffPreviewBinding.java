/*
 * Binds a layout rooted in a CardView that holds four text views and an image view. inflate
 * creates the layout and passes its root to bind. bind checks the arrange, cashback, duration,
 * icon and price children in that order and throws on the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TariffPreviewBinding implements ViewBinding {
    private final CardView rootView;

    public final TextView arrange;

    public final TextView cashback;

    /**
     * The same object as the root; bind casts rootView once for this field and again for the root.
     */
    public final CardView card;

    public final TextView duration;

    public final ImageView bestIcon;

    public final TextView price;

    /**
     * card is the second argument and matches getRoot(). The four TextViews differ only by
     * position, so bind must keep this order.
     */
    private TariffPreviewBinding(CardView rootView, CardView card, TextView arrange,
            TextView cashback, TextView duration, ImageView bestIcon, TextView price) {
        this.rootView = rootView;
        this.card = card;
        this.arrange = arrange;
        this.cashback = cashback;
        this.duration = duration;
        this.bestIcon = bestIcon;
        this.price = price;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static TariffPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached; when attachToParent is true, the card is added to parent here, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.item_tariff_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TariffPreviewBinding bind(View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a CardView fails with
            // ClassCastException at once, even if children are also missing.
            CardView card = (CardView) rootView;

            id = R.id.tariff_preview_arrange;
            TextView arrange = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (arrange == null) {
                break missingId;
            }

            id = R.id.tariff_preview_cashback;
            TextView cashback = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cashback == null) {
                break missingId;
            }

            id = R.id.tariff_preview_duration;
            TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.tariff_preview_icon_best;
            ImageView bestIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bestIcon == null) {
                break missingId;
            }

            id = R.id.tariff_preview_price;
            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            return new TariffPreviewBinding((CardView) rootView, card, arrange, cashback, duration, bestIcon, price);
        }
        // For example, if arrange, cashback and duration were found but the icon was not, id is
        // tariff_preview_icon_best and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
