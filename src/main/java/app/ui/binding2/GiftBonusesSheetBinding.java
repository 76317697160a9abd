/*
 * Collects the views of the gift bonuses bottom sheet: a header, a puller image, and welcome and
 * birthday groups, each with a container, a bonuses text and a burn text. inflate creates the
 * layout with an optional parent and passes its root to bind. bind resolves eight children in a
 * fixed order, casts the root to ConstraintLayout and builds the object through the private
 * constructor. If any child is missing, no object is built.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;

/**
 * A view binding object class for the layout <code>layout_bottom_sheet_gift_bonuses.xml</code>
 * Could be obtained with {@link GiftBonusesSheetBinding#bind(View)}
 */
public final class GiftBonusesSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView birthdayBonuses;
    @NonNull
    public final TextView birthdayBurn;
    @NonNull
    public final LinearLayout birthdayContainer;
    @NonNull
    public final TextView header;
    @NonNull
    public final ImageView puller;
    @NonNull
    public final TextView welcomeBonuses;
    @NonNull
    public final TextView welcomeBurn;
    @NonNull
    public final LinearLayout welcomeContainer;

    private GiftBonusesSheetBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull TextView birthdayBonuses, @NonNull TextView birthdayBurn,
                                    @NonNull LinearLayout birthdayContainer, @NonNull TextView header,
                                    @NonNull ImageView puller, @NonNull TextView welcomeBonuses,
                                    @NonNull TextView welcomeBurn,
                                    @NonNull LinearLayout welcomeContainer) {
        this.rootView = rootView;
        this.birthdayBonuses = birthdayBonuses;
        this.birthdayBurn = birthdayBurn;
        this.birthdayContainer = birthdayContainer;
        this.header = header;
        this.puller = puller;
        this.welcomeBonuses = welcomeBonuses;
        this.welcomeBurn = welcomeBurn;
        this.welcomeContainer = welcomeContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null; in that case attachToParent has to be false, because true calls
     * parent.addView.
     */
    @NonNull
    public static GiftBonusesSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from attaching, so root is the ConstraintLayout from the layout
        // rather than parent.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_gift_bonuses, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftBonusesSheetBinding bind(@NonNull View rootView) {
        // Each id is stored before its lookup so that a break can report it. For example, if
        // puller is missing, the four earlier lookups have passed, id equals R.id.puller, and the
        // welcome views are never searched.
        int id;
        missingId: {
            id = R.id.birthday_bonuses;
            TextView birthdayBonuses = ViewBindings.findChildViewById(rootView, id);
            if (birthdayBonuses == null) {
                break missingId;
            }

            id = R.id.birthday_burn;
            TextView birthdayBurn = ViewBindings.findChildViewById(rootView, id);
            if (birthdayBurn == null) {
                break missingId;
            }

            id = R.id.birthday_container;
            LinearLayout birthdayContainer = ViewBindings.findChildViewById(rootView, id);
            if (birthdayContainer == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.puller;
            ImageView puller = ViewBindings.findChildViewById(rootView, id);
            if (puller == null) {
                break missingId;
            }

            id = R.id.welcome_bonuses;
            TextView welcomeBonuses = ViewBindings.findChildViewById(rootView, id);
            if (welcomeBonuses == null) {
                break missingId;
            }

            id = R.id.welcome_burn;
            TextView welcomeBurn = ViewBindings.findChildViewById(rootView, id);
            if (welcomeBurn == null) {
                break missingId;
            }

            id = R.id.welcome_container;
            LinearLayout welcomeContainer = ViewBindings.findChildViewById(rootView, id);
            if (welcomeContainer == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown after all eight children were found.
            return new GiftBonusesSheetBinding((ConstraintLayout) rootView, birthdayBonuses,
                    birthdayBurn, birthdayContainer, header, puller, welcomeBonuses, welcomeBurn,
                    welcomeContainer);
        }
        // getResourceName gives the full resource name of the missing id rather than the bare
        // number, so the message can be read as is.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
