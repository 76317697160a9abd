/*
 * Binds a list item rooted in a MaterialCardView that shows a logo, a title, a label, an address,
 * a distance, a time and a divider. inflate creates the item detached from parent, and bind then
 * finds the seven children by id in alphabetical order of their ids. A missing child causes a
 * NullPointerException that names the first one absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderia.patriot.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryPartnerItemBinding implements ViewBinding {
    private final MaterialCardView rootView;

    public final TextView address;

    public final TextView distance;

    /**
     * Held as a plain View, so the divider can be of any view type.
     */
    public final View divider;

    public final TextView label;

    public final ImageView logo;

    public final TextView time;

    public final TextView title;

    /**
     * Five of the arguments are TextViews, so swapping two in a call would compile and bind views
     * to the wrong fields; bind passes them in parameter order.
     */
    private DeliveryPartnerItemBinding(MaterialCardView rootView, TextView address,
            TextView distance, View divider, TextView label, ImageView logo, TextView time,
            TextView title) {
        this.rootView = rootView;
        this.address = address;
        this.distance = distance;
        this.divider = divider;
        this.label = label;
        this.logo = logo;
        this.time = time;
        this.title = title;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static DeliveryPartnerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater. The view is added to parent afterwards,
        // only when attachToParent is true, so parent may be null only when it is false.
        View root = inflater.inflate(R.layout.item_delivery_partner_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeliveryPartnerItemBinding bind(View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.delivery_partners_item_address;
            TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.delivery_partners_item_distance;
            TextView distance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.delivery_partners_item_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.delivery_partners_item_label;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.delivery_partners_item_logo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.delivery_partners_item_time;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.delivery_partners_item_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The card cast runs only after all seven children are found; a different root type
            // ends in ClassCastException instead of the missing-view message.
            return new DeliveryPartnerItemBinding((MaterialCardView) rootView, address, distance,
                    divider, label, logo, time, title);
        }
        // For example, if the first four lookups succeed and delivery_partners_item_logo is
        // missing, id holds the logo id and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
