/*
 * Gives typed access to a block rooted in a ShadowView: a divider, title, description, sum and
 * time texts, an image, a phone button and a list. Instances come only from bind, which wraps
 * views that already exist, as DeliveryGoodsListBinding does for its nested block. bind searches
 * ten children in declaration order and throws on the first absent one, so callers get either a
 * fully populated binding or an exception.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.common.assets.widgets.ImageViewWithRatio;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.loopeer.shadow.ShadowView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryPartnerInfoBinding implements ViewBinding {
    private final ShadowView rootView;

    /**
     * Typed as plain View, so a view of any class with the matching id is accepted without a cast.
     */
    public final View delimiter;

    public final TextView description;

    /**
     * The view under this id is cast straight to ImageViewWithRatio, so a plain ImageView there
     * would raise ClassCastException rather than the missing-view error.
     */
    public final ImageViewWithRatio image;

    public final MaterialButton phoneButton;

    public final RecyclerView recycler;

    public final TextView sumTitle;

    public final TextView sumValue;

    public final TextView timeTitle;

    public final TextView timeValue;

    public final TextView title;

    /**
     * Arguments are assigned one to one in parameter order. bind must pass them in this same
     * order, because several share the TextView type and a swap would still compile.
     */
    private DeliveryPartnerInfoBinding(ShadowView rootView, View delimiter, TextView description,
            ImageViewWithRatio image, MaterialButton phoneButton, RecyclerView recycler,
            TextView sumTitle, TextView sumValue, TextView timeTitle, TextView timeValue,
            TextView title) {
        this.rootView = rootView;
        this.delimiter = delimiter;
        this.description = description;
        this.image = image;
        this.phoneButton = phoneButton;
        this.recycler = recycler;
        this.sumTitle = sumTitle;
        this.sumValue = sumValue;
        this.timeTitle = timeTitle;
        this.timeValue = timeValue;
        this.title = title;
    }

    @Override
    public ShadowView getRoot() {
        return rootView;
    }

    public static DeliveryPartnerInfoBinding bind(View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        // Each break leaves the labelled block with id set to the lookup that failed, skipping the
        // constructor call. For example, a layout without delivery_partner_info_phone ends with id
        // naming that child after delimiter, description and image were found.
        missingId: {
            id = R.id.delivery_partner_info_delimit;
            View delimiter = ViewBindings.findChildViewById(rootView, id);
            if (delimiter == null) {
                break missingId;
            }

            id = R.id.delivery_partner_info_description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.delivery_partner_info_image;
            ImageViewWithRatio image = (ImageViewWithRatio) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.delivery_partner_info_phone;
            MaterialButton phoneButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (phoneButton == null) {
                break missingId;
            }

            id = R.id.delivery_partner_info_recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.delivery_partner_info_sum_title;
            TextView sumTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sumTitle == null) {
                break missingId;
            }

            id = R.id.delivery_partner_info_sum_value;
            TextView sumValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sumValue == null) {
                break missingId;
            }

            id = R.id.delivery_partner_info_time_title;
            TextView timeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeTitle == null) {
                break missingId;
            }

            id = R.id.delivery_partner_info_time_value;
            TextView timeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeValue == null) {
                break missingId;
            }

            id = R.id.delivery_partner_info_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast comes last, so a missing child is always reported before a wrong root
            // type. When this method is called from DeliveryGoodsListBinding, any failure here
            // propagates out of that binding's bind.
            return new DeliveryPartnerInfoBinding((ShadowView) rootView, delimiter, description, image, phoneButton, recycler, sumTitle, sumValue, timeTitle, timeValue, title);
        }
        // getResourceName gives the id's full resource name, which is appended to the fixed
        // message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
