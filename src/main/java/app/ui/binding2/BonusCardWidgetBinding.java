/*
 * Holds typed references to the views of the item_bonus_card_widget layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout and hands it to
 * bind. bind finds every required child by ID in a fixed order and passes them all to the private
 * constructor. If a lookup finds nothing, the sequence stops and an exception names the missing
 * ID, so a returned binding always has every field set. The fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BonusCardWidgetBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is kept private and exposed only through getRoot, and bind
   * casts whatever root it receives to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final AppCompatTextView balanceFixing;

  /**
   * One of four ShimmerFrameLayout fields, the others being bonusesTitleShimmer,
   * giftBonusesShimmer and numberShimmer. The binding only exposes them and starts or stops no
   * shimmer itself.
   */
  @NonNull
  public final ShimmerFrameLayout balanceShimmer;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView bonusesHiddenForm;

  @NonNull
  public final ShimmerFrameLayout bonusesTitleShimmer;

  @NonNull
  public final TextView giftBonuses;

  @NonNull
  public final ShimmerFrameLayout giftBonusesShimmer;

  @NonNull
  public final TextView giftBonusesSubTitle;

  @NonNull
  public final TextView giftBonusesTitle;

  @NonNull
  public final TextView number;

  @NonNull
  public final ShimmerFrameLayout numberShimmer;

  @NonNull
  public final TextView titleHiddenForm;

  /**
   * The IDs behind this field and the next three lack the bonus_card_widget prefix:
   * card_background_image, icon_bonus_card, shapeableImageSpace and shapeableImageView. Renaming a
   * field therefore does not tell you which ID to change.
   */
  @NonNull
  public final ShapeableImageView cardBackgroundImage;

  @NonNull
  public final ImageView bonusCardIcon;

  @NonNull
  public final Space shapeableImageSpace;

  @NonNull
  public final ShapeableImageView shapeableImage;

  /**
   * Typed as plain View, so bind performs no cast for it and accepts a view of any class with the
   * widget_divider ID.
   */
  @NonNull
  public final View divider;

  /**
   * fullForm and hiddenForm are two separate ConstraintLayout containers. The binding only exposes
   * both and does not decide which one is shown.
   */
  @NonNull
  public final ConstraintLayout fullForm;

  @NonNull
  public final ConstraintLayout hiddenForm;

  /**
   * Private, so bind is the only way to get an instance. It receives views that have already been
   * found and only stores them, without checking them again.
   */
  private BonusCardWidgetBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton action,
      @NonNull TextView actionTitle, @NonNull AppCompatTextView balanceFixing,
      @NonNull ShimmerFrameLayout balanceShimmer, @NonNull TextView balanceTitle,
      @NonNull TextView bonusesHiddenForm, @NonNull ShimmerFrameLayout bonusesTitleShimmer,
      @NonNull TextView giftBonuses, @NonNull ShimmerFrameLayout giftBonusesShimmer,
      @NonNull TextView giftBonusesSubTitle, @NonNull TextView giftBonusesTitle,
      @NonNull TextView number, @NonNull ShimmerFrameLayout numberShimmer,
      @NonNull TextView titleHiddenForm, @NonNull ShapeableImageView cardBackgroundImage,
      @NonNull ImageView bonusCardIcon, @NonNull Space shapeableImageSpace,
      @NonNull ShapeableImageView shapeableImage, @NonNull View divider,
      @NonNull ConstraintLayout fullForm, @NonNull ConstraintLayout hiddenForm) {
    this.rootView = rootView;
    this.action = action;
    this.actionTitle = actionTitle;
    this.balanceFixing = balanceFixing;
    this.balanceShimmer = balanceShimmer;
    this.balanceTitle = balanceTitle;
    this.bonusesHiddenForm = bonusesHiddenForm;
    this.bonusesTitleShimmer = bonusesTitleShimmer;
    this.giftBonuses = giftBonuses;
    this.giftBonusesShimmer = giftBonusesShimmer;
    this.giftBonusesSubTitle = giftBonusesSubTitle;
    this.giftBonusesTitle = giftBonusesTitle;
    this.number = number;
    this.numberShimmer = numberShimmer;
    this.titleHiddenForm = titleHiddenForm;
    this.cardBackgroundImage = cardBackgroundImage;
    this.bonusCardIcon = bonusCardIcon;
    this.shapeableImageSpace = shapeableImageSpace;
    this.shapeableImage = shapeableImage;
    this.divider = divider;
    this.fullForm = fullForm;
    this.hiddenForm = hiddenForm;
  }

  /**
   * Returns the same object that bind received as rootView, narrowed to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot set to false, so parent is used only to create layout params. The
   * method then adds the view to parent itself when attachToParent is true, and in that case
   * parent must be non-null because addView is called on it directly. The result still goes
   * through bind, so a missing child fails there.
   */
  @NonNull
  public static BonusCardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bonus_card_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child with ViewBindings.findChildViewById and casts it to the field's type. A view
   * with the right ID but a different class throws ClassCastException at that cast instead of the
   * missing-ID error.
   */
  @NonNull
  public static BonusCardWidgetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each null result breaks out of this block, skips the return and lands on the error path
    // below. The checks run top to bottom, so only the first absent view is reported. For example,
    // if action exists but actionTitle does not, id ends as R.id.bonus_card_widget_action_title
    // and no later lookup runs.
    missingId: {
      id = R.id.bonus_card_widget_action;
      MaterialButton action = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.bonus_card_widget_action_title;
      TextView actionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.bonus_card_widget_balance_fixing;
      AppCompatTextView balanceFixing = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceFixing == null) {
        break missingId;
      }

      id = R.id.bonus_card_widget_balance_shimmer;
      ShimmerFrameLayout balanceShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (balanceShimmer == null) {
        break missingId;
      }

      id = R.id.bonus_card_widget_balance_title;
      TextView balanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.bonus_card_widget_bonuses_hidden_form;
      TextView bonusesHiddenForm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusesHiddenForm == null) {
        break missingId;
      }

      id = R.id.bonus_card_widget_bonuses_title_shimmer;
      ShimmerFrameLayout bonusesTitleShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bonusesTitleShimmer == null) {
        break missingId;
      }

      id = R.id.bonus_card_widget_gift_bonuses;
      TextView giftBonuses = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftBonuses == null) {
        break missingId;
      }

      id = R.id.bonus_card_widget_gift_bonuses_shimmer;
      ShimmerFrameLayout giftBonusesShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftBonusesShimmer == null) {
        break missingId;
      }

      id = R.id.bonus_card_widget_gift_bonuses_sub_title;
      TextView giftBonusesSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftBonusesSubTitle == null) {
        break missingId;
      }

      id = R.id.bonus_card_widget_gift_bonuses_title;
      TextView giftBonusesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftBonusesTitle == null) {
        break missingId;
      }

      id = R.id.bonus_card_widget_number;
      TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.bonus_card_widget_number_shimmer;
      ShimmerFrameLayout numberShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (numberShimmer == null) {
        break missingId;
      }

      id = R.id.bonus_card_widget_title_hidden_form;
      TextView titleHiddenForm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleHiddenForm == null) {
        break missingId;
      }

      id = R.id.card_background_image;
      ShapeableImageView cardBackgroundImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardBackgroundImage == null) {
        break missingId;
      }

      id = R.id.icon_bonus_card;
      ImageView bonusCardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bonusCardIcon == null) {
        break missingId;
      }

      id = R.id.shapeableImageSpace;
      Space shapeableImageSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageSpace == null) {
        break missingId;
      }

      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }

      id = R.id.widget_divider;
      // The only lookup without a cast, which matches the View type of the divider field.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.widget_full_form;
      ConstraintLayout fullForm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullForm == null) {
        break missingId;
      }

      id = R.id.widget_hidden_form;
      ConstraintLayout hiddenForm = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (hiddenForm == null) {
        break missingId;
      }

      // Reached only when all 21 child lookups have succeeded. The root cast to FrameLayout
      // happens here, so a root of another class throws ClassCastException only after every child
      // was found.
      return new BonusCardWidgetBinding((FrameLayout) rootView, action, actionTitle, balanceFixing,
          balanceShimmer, balanceTitle, bonusesHiddenForm, bonusesTitleShimmer, giftBonuses,
          giftBonusesShimmer, giftBonusesSubTitle, giftBonusesTitle, number, numberShimmer,
          titleHiddenForm, cardBackgroundImage, bonusCardIcon, shapeableImageSpace,
          shapeableImage, divider, fullForm, hiddenForm);
    }
    // Converts the failed ID into its full resource name for the message, and getResourceName
    // itself throws Resources.NotFoundException if the ID is unknown. This local variable can
    // share the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object and never get null back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
