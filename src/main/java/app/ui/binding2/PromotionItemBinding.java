/*
 * Binds item_promotion: a shapeable thumbnail image, a plain view behind it and a title. inflate
 * creates the layout and passes the root to bind. bind finds the three children in order and
 * builds the object, or throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding object class for the layout <code>item_promotion.xml</code>
 * Could be obtained with {@link PromotionItemBinding#bind(View)}
 */
public final class PromotionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView thumbnail;
    /**
     * Typed only as View, so bind accepts any view class under id thumbnail_background, and
     * callers get no widget-specific methods on it.
     */
    @NonNull
    public final View thumbnailBackground;
    @NonNull
    public final TextView title;

    private PromotionItemBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ShapeableImageView thumbnail, @NonNull View thumbnailBackground,
                                 @NonNull TextView title) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.thumbnailBackground = thumbnailBackground;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the return value is the layout's ConstraintLayout root. When
        // attachToParent is true, that root is added to parent afterwards, and bind receives the
        // same view either way.
        View root = inflater.inflate(R.layout.item_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromotionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of the lookups decides which id is reported: thumbnail first, then
            // thumbnail_background, then title.
            id = R.id.thumbnail;
            ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.thumbnail_background;
            View thumbnailBackground = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailBackground == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
            return new PromotionItemBinding((ConstraintLayout) rootView, thumbnail,
                    thumbnailBackground, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
