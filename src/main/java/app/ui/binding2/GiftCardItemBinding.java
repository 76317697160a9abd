/*
 * Typed view holder for the item_gift_card layout, whose root is a ConstraintLayout. bind walks
 * eighteen child IDs in a fixed order and casts each one to its expected widget type. Only when
 * every one is present does it build the holder through the private constructor; otherwise it
 * throws and names the first missing ID. inflate creates the layout detached, optionally adds it
 * to the parent, and then delegates to bind, so inflated and existing views go through the same
 * checks. The public fields are final references into one view tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class GiftCardItemBinding implements ViewBinding {
    /**
     * Returned by getRoot with its concrete ConstraintLayout type, so callers need no cast.
     */
    private final ConstraintLayout rootView;

    public final View actionDivider;

    public final ShapeableImageView cardBackgroundImage;

    /**
     * Bound to R.id.cardRoot. A ConstraintLayout Group is a helper that applies its visibility to
     * the views it references in the layout.
     */
    public final Group cardRoot;

    public final TextView giftCardActionChange;

    public final TextView giftCardActionSend;

    public final ShapeableImageView giftCardAppLogo;

    public final ShimmerFrameLayout giftCardAppLogoShimmer;

    public final TextView giftCardBalance;

    public final TextView giftCardBalanceTitle;

    public final Group giftCardBannerLayout;

    public final MaterialButton giftCardBannerSendBtn;

    public final TextView giftCardBannerText;

    public final View giftCardDivider;

    /**
     * Typed as AppCompatTextView rather than TextView, so the view with gift_card_open_layout must
     * be at least that class or bind throws ClassCastException.
     */
    public final AppCompatTextView giftCardOpenLayout;

    public final TextView giftCardTitle;

    public final TextView giftCardWidgetNumber;

    public final ShimmerFrameLayout giftCardWidgetNumberShimmer;

    public final ImageView iconGiftCard;

    /**
     * Private, so instances come only from bind. The arguments are positional and several share a
     * type: seven TextViews, two ShapeableImageViews, two Groups, two ShimmerFrameLayouts and two
     * Views. Reordering them would still compile but would wire fields to the wrong widgets.
     */
    private GiftCardItemBinding(ConstraintLayout constraintLayout, View view, ShapeableImageView shapeableImageView,
            Group group, TextView textView, TextView textView2, ShapeableImageView shapeableImageView2,
            ShimmerFrameLayout shimmerFrameLayout, TextView textView3, TextView textView4, Group group2,
            MaterialButton materialButton, TextView textView5, View view2, AppCompatTextView appCompatTextView, TextView textView6, TextView textView7, ShimmerFrameLayout shimmerFrameLayout2, ImageView imageView) {
        this.rootView = constraintLayout;
        this.actionDivider = view;
        this.cardBackgroundImage = shapeableImageView;
        this.cardRoot = group;
        this.giftCardActionChange = textView;
        this.giftCardActionSend = textView2;
        this.giftCardAppLogo = shapeableImageView2;
        this.giftCardAppLogoShimmer = shimmerFrameLayout;
        this.giftCardBalance = textView3;
        this.giftCardBalanceTitle = textView4;
        this.giftCardBannerLayout = group2;
        this.giftCardBannerSendBtn = materialButton;
        this.giftCardBannerText = textView5;
        this.giftCardDivider = view2;
        this.giftCardOpenLayout = appCompatTextView;
        this.giftCardTitle = textView6;
        this.giftCardWidgetNumber = textView7;
        this.giftCardWidgetNumberShimmer = shimmerFrameLayout2;
        this.iconGiftCard = imageView;
    }

    public static GiftCardItemBinding bind(View view) {
        // Declared before the chain because it is assigned inside the combined condition at the
        // gift_card_divider step, not on its own line.
        View giftCardDividerView;
        // id is rewritten before each lookup, so when any check fails it still holds the failing
        // ID for the message at the end.
        int id = R.id.action_divider;
        // Plain View lookup with no cast, so the divider may be any View subclass.
        View actionDividerView = ViewBindings.findChildViewById(view, id);
        if (actionDividerView != null) {
            id = R.id.card_background_image;
            // Each cast fails with ClassCastException, not the NullPointerException below, when a
            // view with the right ID has a different type.
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
            if (shapeableImageView != null) {
                id = R.id.cardRoot;
                Group group = (Group) ViewBindings.findChildViewById(view, id);
                if (group != null) {
                    id = R.id.gift_card_action_change;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.gift_card_action_send;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.gift_card_app_logo;
                            ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                            if (shapeableImageView2 != null) {
                                id = R.id.gift_card_app_logo_shimmer;
                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
                                if (shimmerFrameLayout != null) {
                                    id = R.id.gift_card_balance;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = R.id.gift_card_balance_title;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView4 != null) {
                                            id = R.id.gift_card_banner_layout;
                                            Group group2 = (Group) ViewBindings.findChildViewById(view, id);
                                            if (group2 != null) {
                                                id = R.id.gift_card_banner_send_btn;
                                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                if (materialButton != null) {
                                                    id = R.id.gift_card_banner_text;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    // Short-circuit keeps id exact. If
                                                    // gift_card_banner_text is missing, the assignment
                                                    // to gift_card_divider never runs and the message
                                                    // names banner_text. If banner_text exists but the
                                                    // divider does not, id already holds
                                                    // gift_card_divider.
                                                    if (textView5 != null && (giftCardDividerView = ViewBindings.findChildViewById(view, (id = R.id.gift_card_divider))) != null) {
                                                        id = R.id.gift_card_open_layout;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (appCompatTextView != null) {
                                                            id = R.id.gift_card_title;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView6 != null) {
                                                                id = R.id.gift_card_widget_number;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView7 != null) {
                                                                    id = R.id.gift_card_widget_number_shimmer;
                                                                    ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (shimmerFrameLayout2 != null) {
                                                                        id = R.id.icon_gift_card;
                                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (imageView != null) {
                                                                            // Reached only when all eighteen lookups succeeded;
                                                                            // the root cast requires the layout's root to be a
                                                                            // ConstraintLayout.
                                                                            return new GiftCardItemBinding((ConstraintLayout) view, actionDividerView, shapeableImageView, group, textView, textView2, shapeableImageView2, shimmerFrameLayout, textView3, textView4, group2, materialButton, textView5, giftCardDividerView, appCompatTextView, textView6, textView7, shimmerFrameLayout2, imageView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check falls through to here. getResourceName turns the integer ID into its
        // package:type/entry name. For example, a missing icon leaves id at R.id.icon_gift_card,
        // so the message ends with id/icon_gift_card.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static GiftCardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout parameters;
        // attaching is done explicitly below.
        View inflate = layoutInflater.inflate(R.layout.item_gift_card, viewGroup, false);
        // With attachToParent true and a null viewGroup, addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after attaching, so a bind failure leaves the view already added to the
        // parent.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
