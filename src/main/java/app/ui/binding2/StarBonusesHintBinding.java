/*
 * Binds layout_star_bonuses_hint, a ConstraintLayout with close and arrow images, title and
 * message texts, and a middle Guideline. There are two inflate overloads; the one-argument form
 * passes a null parent and no attaching. Both reach bind, which finds the five children in order
 * and throws a NullPointerException naming the first missing one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.zalderia.patriot.R;

/**
 * Class that represents R.layout.layout_star_bonuses_hint.
 */
public final class StarBonusesHintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView messageText;
    /**
     * A Guideline positions constrained views but draws nothing; it still needs this id so bind
     * can find it.
     */
    @NonNull
    public final Guideline middleGuideline;
    @NonNull
    public final TextView titleText;

    private StarBonusesHintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage, @NonNull ImageView arrowImage, @NonNull TextView messageText, @NonNull Guideline middleGuideline, @NonNull TextView titleText) {
        this.root = rootView;
        this.closeImage = closeImage;
        this.arrowImage = arrowImage;
        this.messageText = messageText;
        this.middleGuideline = middleGuideline;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent the inflater has no parent to build layout params from, so the
     * layout_width and layout_height on the root element are not turned into layout params until
     * the view is added somewhere.
     */
    @NonNull
    public static StarBonusesHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarBonusesHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true. The one-argument overload avoids
        // this by always passing false.
        View root = inflater.inflate(R.layout.layout_star_bonuses_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarBonusesHintBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            // If the close image is present but the arrow image is missing, id moves on to
            // stars_hint_item_arrow_image and the message names that id.
            id = R.id.stars_hint_close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.stars_hint_item_arrow_image;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.stars_hint_item_message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.stars_hint_item_middle_guideline;
            Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
            if (middleGuideline == null) {
                break missingId;
            }

            id = R.id.stars_hint_item_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Arguments follow the constructor: closeImage before arrowImage, and messageText
            // before titleText. Each pair shares a type, so swapping within a pair would compile
            // and bind the wrong view.
            return new StarBonusesHintBinding((ConstraintLayout) rootView, closeImage, arrowImage, messageText, middleGuideline, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
