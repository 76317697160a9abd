/*
 * Binds a CoordinatorLayout screen made of an app bar with a collapsing toolbar, toolbar and
 * image, a nested scroll area with description, how-to-get-to and rules texts, two recycler lists,
 * a barrier, a divider and an included card. Only bind is offered, so the view tree must already
 * exist. bind looks up fifteen children in a fixed order, hands the card child to
 * PlaceCardBinding.bind and keeps the result, and reuses the root as the coordinator field. The
 * first absent child aborts with a NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.common.assets.widgets.ImageViewWithRatio;
import com.zalderia.patriot.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class PartnerDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View background;

  @NonNull
  public final Barrier barrier;

  /**
   * Holds a nested binding, not a view: bind wraps the view found at R.id.partner_details_card
   * with PlaceCardBinding.bind and stores the result.
   */
  @NonNull
  public final PlaceCardBinding card;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView howToGetToText;

  @NonNull
  public final TextView howToGetToTitle;

  @NonNull
  public final ImageViewWithRatio image;

  @NonNull
  public final RecyclerView infoRecycler;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView partnerDetailsRules;

  @NonNull
  public final View promotionsDivider;

  @NonNull
  public final RecyclerView partnerDetailsPromotionsRecycler;

  @NonNull
  public final Toolbar partnerToolbar;

  /**
   * Parameter order differs from field order: coordinator comes after promotionsRecycler, and
   * rules and toolbar fill partnerDetailsRules and partnerToolbar. Any call must follow the order
   * bind uses.
   */
  private PartnerDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View background, @NonNull Barrier barrier, @NonNull PlaceCardBinding card,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView description,
      @NonNull TextView howToGetToText, @NonNull TextView howToGetToTitle,
      @NonNull ImageViewWithRatio image, @NonNull RecyclerView infoRecycler,
      @NonNull NestedScrollView nestedScroll, @NonNull View promotionsDivider,
      @NonNull RecyclerView promotionsRecycler, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView rules, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.background = background;
    this.barrier = barrier;
    this.card = card;
    this.collapsingToolbar = collapsingToolbar;
    this.description = description;
    this.howToGetToText = howToGetToText;
    this.howToGetToTitle = howToGetToTitle;
    this.image = image;
    this.infoRecycler = infoRecycler;
    this.nestedScroll = nestedScroll;
    this.promotionsDivider = promotionsDivider;
    this.partnerDetailsPromotionsRecycler = promotionsRecycler;
    this.coordinator = coordinator;
    this.partnerDetailsRules = rules;
    this.partnerToolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.partner_details_appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.partner_details_background_without_image;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.partner_details_barrier_card;
      // A Barrier is a ConstraintLayout helper that is still a View in the hierarchy, which is why
      // an ID lookup can find it.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.partner_details_card;
      // Looked up as a plain View because only its subtree matters here; typed access comes from
      // the nested binding built next.
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      // Runs only after the null check, so PlaceCardBinding.bind receives a non-null view; any
      // exception it throws leaves this method directly instead of reaching the missing-ID
      // message.
      PlaceCardBinding cardBinding = PlaceCardBinding.bind(card);

      id = R.id.partner_details_collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.partner_details_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.partner_details_how_to_get_to_text;
      TextView howToGetToText = ViewBindings.findChildViewById(rootView, id);
      if (howToGetToText == null) {
        break missingId;
      }

      id = R.id.partner_details_how_to_get_to_title;
      TextView howToGetToTitle = ViewBindings.findChildViewById(rootView, id);
      if (howToGetToTitle == null) {
        break missingId;
      }

      id = R.id.partner_details_image;
      ImageViewWithRatio image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.partner_details_info_recycler;
      RecyclerView infoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (infoRecycler == null) {
        break missingId;
      }

      id = R.id.partner_details_nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.partner_details_promotions_divider;
      View promotionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (promotionsDivider == null) {
        break missingId;
      }

      id = R.id.partner_details_promotions_recycler;
      RecyclerView promotionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (promotionsRecycler == null) {
        break missingId;
      }

      // Reuses the root cast; if rootView is not a CoordinatorLayout, this throws
      // ClassCastException before rules and toolbar are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.partner_details_rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      // This ID lacks the partner_details_ prefix the other IDs here share, so look for it by this
      // exact name in the layout.
      id = R.id.partner_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PartnerDetailsBinding((CoordinatorLayout) rootView, appBar, background, barrier,
          cardBinding, collapsingToolbar, description, howToGetToText, howToGetToTitle, image,
          infoRecycler, nestedScroll, promotionsDivider, promotionsRecycler, coordinator, rules,
          toolbar);
    }
    // id still holds whichever lookup failed, so the message names only that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
