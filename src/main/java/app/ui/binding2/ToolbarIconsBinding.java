/*
 * Wraps a LinearLayout that holds back and close image views, exposing them as fields. Instances
 * come only from bind, which wraps an existing hierarchy and throws a NullPointerException naming
 * the first of the two ids it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarIconsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView toolbarIconBack;

    public final ImageView toolbarIconClose;

    /**
     * Parameter names differ from the fields: backIcon maps to toolbarIconBack and closeIcon to
     * toolbarIconClose. Both are ImageViews, so the argument order in bind decides which is which.
     */
    private ToolbarIconsBinding(LinearLayout rootView, ImageView backIcon, ImageView closeIcon) {
        this.rootView = rootView;
        this.toolbarIconBack = backIcon;
        this.toolbarIconClose = closeIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ToolbarIconsBinding bind(View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.toolbar_icon_back;
            ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.toolbar_icon_close;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both icons are found.
            return new ToolbarIconsBinding((LinearLayout) rootView, backIcon, closeIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
