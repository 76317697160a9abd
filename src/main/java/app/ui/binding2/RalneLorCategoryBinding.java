/*
 * Binds one item_hot_offer_category item: a ConstraintLayout root holding a background View, an
 * ImageView icon and a TextView title. inflate creates the layout and delegates to bind. bind
 * finds the three children in order and throws a NullPointerException naming the first one that is
 * absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.zalderia.patriot.R;

/**
 * Class that represents R.layout.item_hot_offer_category.
 */
public final class RalneLorCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    /**
     * Typed as plain View, so a view of any class under hot_offer_background_category is accepted.
     */
    @NonNull
    public final View background;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    private RalneLorCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View background, @NonNull ImageView icon, @NonNull TextView title) {
        this.root = rootView;
        this.background = background;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RalneLorCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. It must be non-null when attachToParent is true,
        // because the view is then added with addView.
        View root = inflater.inflate(R.layout.item_hot_offer_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RalneLorCategoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            // For example, if only the title is missing, both earlier lookups pass, id ends as
            // hot_offer_title_category, and the message reports that id.
            id = R.id.hot_offer_background_category;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.hot_offer_icon_category;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.hot_offer_title_category;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new RalneLorCategoryBinding((ConstraintLayout) rootView, background, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
