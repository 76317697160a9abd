/*
 * Binds a subscription summary under a ConstraintLayout root: a title, duration and tariff
 * title/value pairs, and a tariff-active text, six TextViews in all. bind is the only factory. It
 * looks each view up by id, throws a NullPointerException naming the first missing id, and
 * otherwise returns a binding with every field set.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView durationTitle;

    @NonNull
    public final TextView durationValue;

    @NonNull
    public final TextView tariffActive;

    @NonNull
    public final TextView tariffTitle;

    @NonNull
    public final TextView tariffValue;

    @NonNull
    public final TextView title;

    /**
     * Takes title first, then the duration and tariff pairs, then tariffActive, matching bind's
     * lookup order rather than field order. All six are TextView, so the compiler cannot catch
     * swapped arguments.
     */
    private SubscriptionProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
            @NonNull TextView durationTitle, @NonNull TextView durationValue,
            @NonNull TextView tariffTitle, @NonNull TextView tariffValue,
            @NonNull TextView tariffActive) {
        this.rootView = rootView;
        this.title = title;
        this.durationTitle = durationTitle;
        this.durationValue = durationValue;
        this.tariffTitle = tariffTitle;
        this.tariffValue = tariffValue;
        this.tariffActive = tariffActive;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Six lookups run in this fixed order; if several ids are absent, the message names
            // the earliest, e.g. the title id before tariff_active.
            id = R.id.item_subscription_profile_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.profile_duration_title;
            TextView durationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (durationTitle == null) {
                break missingId;
            }

            id = R.id.profile_duration_value;
            TextView durationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (durationValue == null) {
                break missingId;
            }

            id = R.id.profile_tariff_title;
            TextView tariffTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tariffTitle == null) {
                break missingId;
            }

            id = R.id.profile_tariff_value;
            TextView tariffValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tariffValue == null) {
                break missingId;
            }

            id = R.id.tariff_active;
            TextView tariffActive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tariffActive == null) {
                break missingId;
            }

            // The root is cast after every lookup succeeds; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new SubscriptionProfileBinding((ConstraintLayout) rootView, title, durationTitle,
                    durationValue, tariffTitle, tariffValue, tariffActive);
        }
        // id still holds the failed lookup, so the message names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
