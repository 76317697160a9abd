/*
 * Binds a code-entry screen held in a ScrollView: a pin view, a repeat-code button and text, a
 * hint, a title, a logo, a loader, two containers and a toolbar. The toolbar is bound through
 * ToolbarIconsBinding, and that nested binding is kept in place of the raw view. bind resolves the
 * ten children by id in a fixed order and builds the binding only after all are found. An absent
 * id leads to a NullPointerException carrying its resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class CheckCodeBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton buttonRepeatCode;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final ShapeableImageView logoImage;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Holds a nested binding rather than a view. Its root is the view found under fake_toolbar,
     * and the toolbar's own children are reached through it.
     */
    @NonNull
    public final ToolbarIconsBinding toolbar;

    @NonNull
    public final SegmentedLoader loader;

    @NonNull
    public final PinView pinViewCode;

    @NonNull
    public final TextView textRepeatCode;

    @NonNull
    public final TextView titleText;

    /**
     * Several parameter names differ from the fields they fill: repeatCodeButton goes to
     * buttonRepeatCode, pinView to pinViewCode and repeatCodeText to textRepeatCode. hintText,
     * repeatCodeText and titleText are all TextViews, so their order here and in the call in bind
     * must match, or the fields point at the wrong views.
     */
    private CheckCodeBinding(@NonNull ScrollView rootView, @NonNull MaterialButton repeatCodeButton,
            @NonNull TextView hintText, @NonNull LinearLayout inputLayout,
            @NonNull ShapeableImageView logoImage, @NonNull ConstraintLayout container,
            @NonNull ToolbarIconsBinding toolbar, @NonNull SegmentedLoader loader,
            @NonNull PinView pinView, @NonNull TextView repeatCodeText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.buttonRepeatCode = repeatCodeButton;
        this.hintText = hintText;
        this.inputLayout = inputLayout;
        this.logoImage = logoImage;
        this.container = container;
        this.toolbar = toolbar;
        this.loader = loader;
        this.pinViewCode = pinView;
        this.textRepeatCode = repeatCodeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_repeat_code;
            MaterialButton repeatCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (repeatCodeButton == null) {
                break missingId;
            }

            id = R.id.check_code_input_hint;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.check_code_input_layout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.check_code_logo;
            ShapeableImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            // findChildViewById walks the root's children in order and returns the first match. If
            // another view with this short shared id came earlier in the tree, it would be bound
            // instead.
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.fake_toolbar;
            // Looked up as a plain View because typed access to its contents comes from the
            // binding built from it below.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // ToolbarIconsBinding.bind can throw for views missing inside the toolbar. That happens
            // before loader, pinView and the texts below are checked.
            ToolbarIconsBinding binding_toolbar = ToolbarIconsBinding.bind(toolbar);

            id = R.id.loader;
            SegmentedLoader loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.pin_view_code;
            PinView pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.text_repeat_code;
            TextView repeatCodeText = ViewBindings.findChildViewById(rootView, id);
            if (repeatCodeText == null) {
                break missingId;
            }

            // The title id is another short shared id, so the same first-match rule applies as for
            // the container.
            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Runs only after every lookup and the nested toolbar bind have succeeded. A root that
            // is not a ScrollView throws ClassCastException here.
            return new CheckCodeBinding((ScrollView) rootView, repeatCodeButton, hintText,
                    inputLayout, logoImage, container, binding_toolbar, loader, pinView,
                    repeatCodeText, titleText);
        }
        // Example: if check_code_logo and loader were both absent, id would still hold
        // check_code_logo. It is checked fourth, and its break skips every later assignment.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
