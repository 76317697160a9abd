/*
 * Wraps a layout whose root is a single TextView. inflate creates it from the layout resource,
 * adds it to the parent only when asked, and passes it to bind, which uses that one view as both
 * getRoot() and title.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalderia.patriot.R;

public final class ItemSeparatenewsPlaceTitleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView title;

    private ItemSeparatenewsPlaceTitleBinding(@NonNull TextView rootView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSeparatenewsPlaceTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_separatenews_place_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSeparatenewsPlaceTitleBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, and casting null would succeed, so this check
        // keeps a null root from producing a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the title.
        TextView title = (TextView) rootView;

        return new ItemSeparatenewsPlaceTitleBinding(title, title);
    }
}
