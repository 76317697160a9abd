/*
 * Binds a header whose root is a ConstraintLayout holding a header text and two star texts. bind
 * casts the root first, then looks up the three texts in order. It stops with a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;

/**
 * A view binding object class for a header with left and right star labels.
 * Could be obtained with {@link HeaderStarsBinding#bind(View)}
 */
public final class HeaderStarsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView: bind passes the cast root for both, so getRoot() and layout
     * refer to one view.
     */
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView header;
    @NonNull
    public final TextView headerLeftStars;
    @NonNull
    public final TextView headerRightStars;

    private HeaderStarsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
                               @NonNull TextView header, @NonNull TextView headerLeftStars,
                               @NonNull TextView headerRightStars) {
        this.rootView = rootView;
        this.layout = layout;
        this.header = header;
        this.headerLeftStars = headerLeftStars;
        this.headerRightStars = headerRightStars;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderStarsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException before any missing id could be reported.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // header, headerLeftStars and headerRightStars are searched in that order; if header
            // is absent, the star lookups are not tried.
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.headerLeftStars;
            TextView headerLeftStars = ViewBindings.findChildViewById(rootView, id);
            if (headerLeftStars == null) {
                break missingId;
            }

            id = R.id.headerRightStars;
            TextView headerRightStars = ViewBindings.findChildViewById(rootView, id);
            if (headerRightStars == null) {
                break missingId;
            }

            return new HeaderStarsBinding((ConstraintLayout) rootView, layout, header,
                    headerLeftStars, headerRightStars);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
