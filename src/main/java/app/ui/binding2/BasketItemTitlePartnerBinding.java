/*
 * Typed handle for the item_basket_title_partner layout. bind finds the two required TextViews
 * under a LinearLayout root and keeps them in final fields. inflate builds that layout and then
 * hands it to the same bind, so both paths give an equally checked object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;

public final class BasketItemTitlePartnerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView address;

    public final TextView titlePartner;

    private BasketItemTitlePartnerBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.address = textView;
        this.titlePartner = textView2;
    }

    public static BasketItemTitlePartnerBinding bind(View view) {
        // id always holds the ID last looked up, so the exception below names the first view that
        // was not found. For example, if item_basket_address is absent, the message ends with that
        // ID's resource name and the title is never searched.
        int id = R.id.item_basket_address;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.item_basket_title_partner;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                // The root cast throws ClassCastException if the layout's root is not a
                // LinearLayout.
                return new BasketItemTitlePartnerBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static BasketItemTitlePartnerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_basket_title_partner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
