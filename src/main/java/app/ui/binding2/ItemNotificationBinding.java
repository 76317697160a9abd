/*
 * Holds typed references for a layout whose root is a MaterialCardView and that has three required
 * children: a plain view and two text views. inflate creates the layout and hands its root to
 * bind, which finds each child by id or throws naming the first missing one. getRoot returns the
 * card.
 */
package app.ui.binding2;

import com.zalderia.patriot.R;

public final class ItemNotificationBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final com.google.android.material.card.MaterialCardView rootView;

    @androidx.annotation.NonNull
    public final android.view.View badge;

    @androidx.annotation.NonNull
    public final android.widget.TextView message;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    private ItemNotificationBinding(@androidx.annotation.NonNull com.google.android.material.card.MaterialCardView rootView,
            @androidx.annotation.NonNull android.view.View badge,
            @androidx.annotation.NonNull android.widget.TextView message,
            @androidx.annotation.NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.message = message;
        this.title = title;
    }

    @androidx.annotation.NonNull
    @Override
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemNotificationBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent's layout params but returns the card itself for bind. If
        // attachToParent is true, parent must not be null.
        android.view.View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemNotificationBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // These ids have short, generic names. The helper returns the first view with a
            // matching id that it finds while walking the root's children, so a nested view that
            // reuses one of these ids could be matched instead.
            id = R.id.badge;
            android.view.View badge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.message;
            android.widget.TextView message = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The MaterialCardView cast runs only after all three lookups succeed. A different
            // root type throws ClassCastException.
            return new ItemNotificationBinding((com.google.android.material.card.MaterialCardView) rootView, badge,
                    message, title);
        }
        // The exception carries the resource name of the id that failed, not its integer value.
        java.lang.String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
