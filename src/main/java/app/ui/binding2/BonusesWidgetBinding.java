/*
 * Gives typed access to the two LinearView children of layout_widget_bonuses, whose root must be
 * the shadow container that bind casts it to. inflate builds the layout and feeds its root to
 * bind; bind can also be called on a view that is already inflated. A missing child stops bind
 * with a NullPointerException naming the id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.balance.LinearView;
import com.loopeer.shadow.ShadowView;

/**
 * A view binding object class for the layout <code>layout_widget_bonuses.xml</code>
 * Could be obtained with {@link BonusesWidgetBinding#bind(View)}
 */
public final class BonusesWidgetBinding implements ViewBinding {
    @NonNull
    private final ShadowView rootView;

    @NonNull
    public final LinearView bonusesView;
    @NonNull
    public final LinearView widgetBonusesStars;

    private BonusesWidgetBinding(@NonNull ShadowView rootView,
                                 @NonNull LinearView bonusesView,
                                 @NonNull LinearView bonusesStarsView) {
        this.rootView = rootView;
        this.bonusesView = bonusesView;
        this.widgetBonusesStars = bonusesStarsView;
    }

    @Override
    @NonNull
    public ShadowView getRoot() {
        return rootView;
    }

    @NonNull
    public static BonusesWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of parent; attaching by
        // hand afterwards keeps that root for bind, which casts it to ShadowView.
        View root = inflater.inflate(R.layout.layout_widget_bonuses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BonusesWidgetBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break reports the first missing one; with
        // widgetBonuses absent, widgetBonusesStars is never looked up.
        int id;
        missingId: {
            id = R.id.widgetBonuses;
            LinearView bonusesView = ViewBindings.findChildViewById(rootView, id);
            if (bonusesView == null) {
                break missingId;
            }

            id = R.id.widgetBonusesStars;
            LinearView bonusesStarsView = ViewBindings.findChildViewById(rootView, id);
            if (bonusesStarsView == null) {
                break missingId;
            }

            return new BonusesWidgetBinding((ShadowView) rootView, bonusesView, bonusesStarsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
