/*
 * Binds a scrolling item layout, rooted in a ScrollView, to eighteen child views, three of which
 * are included header blocks wrapped in their own CardHeaderBinding. bind looks each child up by
 * ID in a fixed order, exits the labeled block at the first null and throws a NullPointerException
 * naming that ID; when every lookup succeeds the private constructor stores the views. Only bind
 * is offered, so the layout must already be inflated before it is called.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.common.assets.widgets.ImageViewWithRatio;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

import com.zalderia.patriot.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollItemBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final View header;

    /**
     * Uses an ImageViewWithRatio, so the view at itemImageRatio must be that class, not just any
     * ImageView.
     */
    @NonNull
    public final ImageViewWithRatio imageRatio;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final TextView titleText;

    /**
     * A nested binding over the view found at itemTopBlock, giving typed access to its image and
     * two text views.
     */
    @NonNull
    public final CardHeaderBinding topBlock;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final CardHeaderBinding leftBlock;

    /**
     * Holds the binding for the view found at itemRightBlock; the constructor assigns its
     * rightBlock argument here.
     */
    @NonNull
    public final CardHeaderBinding feedbackAddress;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final ImageView arrowImage;

    /**
     * Holds the text view found at itemFooterText, assigned from the constructor's footerText
     * argument.
     */
    @NonNull
    public final TextView contactsTextWebsite;

    /**
     * Parameters arrive in the order bind passes them, and each is stored as-is; the only renames
     * are rightBlock to feedbackAddress and footerText to contactsTextWebsite.
     */
    private ScrollItemBinding(@NonNull ScrollView rootView, @NonNull View header,
            @NonNull ImageViewWithRatio imageRatio, @NonNull FlexboxLayout tagsLayout,
            @NonNull TextView titleText, @NonNull CardHeaderBinding topBlock,
            @NonNull ConstraintLayout infoLayout, @NonNull CardHeaderBinding leftBlock,
            @NonNull CardHeaderBinding rightBlock, @NonNull TextView subtitleText,
            @NonNull ImageView iconImage, @NonNull MaterialCardView cardView,
            @NonNull LinearLayout actionRow, @NonNull ImageView badgeImage,
            @NonNull TextView priceText, @NonNull TextView dateText,
            @NonNull ImageView thumbImage, @NonNull ImageView arrowImage,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.header = header;
        this.imageRatio = imageRatio;
        this.tagsLayout = tagsLayout;
        this.titleText = titleText;
        this.topBlock = topBlock;
        this.infoLayout = infoLayout;
        this.leftBlock = leftBlock;
        this.feedbackAddress = rightBlock;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.cardView = cardView;
        this.actionRow = actionRow;
        this.badgeImage = badgeImage;
        this.priceText = priceText;
        this.dateText = dateText;
        this.thumbImage = thumbImage;
        this.arrowImage = arrowImage;
        this.contactsTextWebsite = footerText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so at the break it names the child that was not
        // found.
        int id;
        missingId: {
            id = R.id.itemHeader;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.itemImageRatio;
            // The casts assume each ID belongs to a view of the stated class; a different type
            // throws ClassCastException instead of the missing-view error.
            ImageViewWithRatio imageRatio = (ImageViewWithRatio) ViewBindings.findChildViewById(rootView, id);
            if (imageRatio == null) {
                break missingId;
            }

            id = R.id.itemTagsLayout;
            FlexboxLayout tagsLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = R.id.itemTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.itemTopBlock;
            // The included block is first found as a plain View, so a null here reports the
            // include's own ID; binding it then checks its image and two text children.
            View topBlock = ViewBindings.findChildViewById(rootView, id);
            if (topBlock == null) {
                break missingId;
            }
            // A missing child inside the block makes CardHeaderBinding.bind throw its own
            // NullPointerException naming that inner ID, before any later lookups in this method
            // run.
            CardHeaderBinding binding0 = CardHeaderBinding.bind(topBlock);

            id = R.id.itemInfoLayout;
            ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.itemLeftBlock;
            View leftBlock = ViewBindings.findChildViewById(rootView, id);
            if (leftBlock == null) {
                break missingId;
            }
            // The left block goes through the same two-step check as the top block.
            CardHeaderBinding binding1 = CardHeaderBinding.bind(leftBlock);

            id = R.id.itemRightBlock;
            View rightBlock = ViewBindings.findChildViewById(rootView, id);
            if (rightBlock == null) {
                break missingId;
            }
            // Same two-step check for the right block, which ends up in feedbackAddress.
            CardHeaderBinding binding2 = CardHeaderBinding.bind(rightBlock);

            id = R.id.itemSubtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.itemIconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.itemCardView;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.itemActionRow;
            LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.itemBadgeImage;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.itemPriceText;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.itemDateText;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.itemThumbImage;
            ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.itemArrowImage;
            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.itemFooterText;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root itself must be a ScrollView; binding0, binding1 and binding2 fill topBlock,
            // leftBlock and feedbackAddress respectively.
            return new ScrollItemBinding((ScrollView) rootView, header, imageRatio, tagsLayout,
                    titleText, binding0, infoLayout, binding1, binding2, subtitleText, iconImage,
                    cardView, actionRow, badgeImage, priceText, dateText, thumbImage, arrowImage,
                    footerText);
        }
        // getResourceName turns the failed ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
