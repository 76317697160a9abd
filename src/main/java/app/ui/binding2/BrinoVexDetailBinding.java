/*
 * Binds a detail screen whose root is a CoordinatorLayout, collecting 34 public final fields, five
 * of them nested bindings for included layouts (the map container, two goods sections, and the
 * address and phone items). The static bind runs 33 id lookups in a fixed order, converts each
 * included root into its binding type right after finding it, and hands everything to the private
 * constructor in one call. A failed lookup jumps out of the labelled block to a single exit that
 * reports the first missing id, so a returned instance never has a null field. The root itself is
 * stored twice, as rootView and as coordinatorLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.motion_layout.PriceButtonMotionLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.loopeer.shadow.ShadowView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class BrinoVexDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the return type to CoordinatorLayout; it is
   * the same object as the public coordinatorLayout field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The two Barrier fields come from barrier3 and barrier4; they are ConstraintLayout helpers that
   * position against referenced views rather than display content.
   */
  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final Barrier secondBarrier;

  /**
   * The field holds the map binding, not a View, so callers reach the included layout's views
   * through it.
   */
  @NonNull
  public final BrinoVexMapBinding containerMap;

  /**
   * Filled from hot_offer_details_partner_goods, while ralneLorDetailsTypesGoods comes from
   * hot_offer_details_types_goods; the field names do not follow the ids, so map them by the bind
   * code.
   */
  @NonNull
  public final BrinoVexBinding ralneLorDetailsPartnerGoods;

  @NonNull
  public final BrinoVexBinding ralneLorDetailsTypesGoods;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton brinoVexBtnOpenSite;

  @NonNull
  public final PriceButtonMotionLayout brinoVexBuyOrPartners;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView additionalText;

  @NonNull
  public final TextView additionalValue;

  /**
   * Comes from hot_offers_details_address, and brinoVexDetailsPhone from hot_offers_details_phone;
   * both are ContactItemBinding, so only the field tells the two sections apart.
   */
  @NonNull
  public final ContactItemBinding addressDetails;

  @NonNull
  public final ShadowView detailsCard;

  @NonNull
  public final LinearLayout detailsContent;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View firstDivider;

  /**
   * Filled from hot_offers_details_divider_two through the constructor parameter secondDivider;
   * firstDivider is its counterpart from divider_one.
   */
  @NonNull
  public final View brinoVexDetailsDividerTwo;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView endDateValue;

  @NonNull
  public final TextView howToFindText;

  @NonNull
  public final ViewPager imagesPager;

  @NonNull
  public final DotsIndicator imagesIndicators;

  @NonNull
  public final ContactItemBinding brinoVexDetailsPhone;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceValue;

  /**
   * Not looked up: bind assigns the root itself here, so this field and getRoot return the same
   * instance. A lookup could not find it, because findChildViewById searches only below the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView detailsScroll;

  @NonNull
  public final TextView siteText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rulesText;

  @NonNull
  public final FrameLayout brinoVexRulesContainer;

  @NonNull
  public final Toolbar brinoVexToolbar;

  /**
   * The parameter order must match the single call in bind exactly. Many neighbouring parameters
   * share a type (TextView, View, ContactItemBinding, BrinoVexBinding), so a swapped argument
   * still compiles and quietly binds the wrong view to a field.
   */
  private BrinoVexDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier firstBarrier, @NonNull Barrier secondBarrier,
      @NonNull BrinoVexMapBinding containerMap,
      @NonNull BrinoVexBinding partnerGoodsDetails,
      @NonNull BrinoVexBinding typesGoodsDetails, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton openSiteButton,
      @NonNull PriceButtonMotionLayout buyOrPartnersLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TextView additionalText,
      @NonNull TextView additionalValue, @NonNull ContactItemBinding addressDetails,
      @NonNull ShadowView detailsCard, @NonNull LinearLayout detailsContent,
      @NonNull TextView descriptionText, @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull TextView endDateText, @NonNull TextView endDateValue,
      @NonNull TextView howToFindText, @NonNull ViewPager imagesPager,
      @NonNull DotsIndicator imagesIndicators, @NonNull ContactItemBinding phoneDetails,
      @NonNull TextView pointText, @NonNull TextView priceText, @NonNull TextView priceValue,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull NestedScrollView detailsScroll,
      @NonNull TextView siteText, @NonNull TextView timeText, @NonNull TextView titleText,
      @NonNull TextView rulesText, @NonNull FrameLayout rulesContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.firstBarrier = firstBarrier;
    this.secondBarrier = secondBarrier;
    this.containerMap = containerMap;
    this.ralneLorDetailsPartnerGoods = partnerGoodsDetails;
    this.ralneLorDetailsTypesGoods = typesGoodsDetails;
    this.appBar = appBar;
    this.brinoVexBtnOpenSite = openSiteButton;
    this.brinoVexBuyOrPartners = buyOrPartnersLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.additionalText = additionalText;
    this.additionalValue = additionalValue;
    this.addressDetails = addressDetails;
    this.detailsCard = detailsCard;
    this.detailsContent = detailsContent;
    this.descriptionText = descriptionText;
    this.firstDivider = firstDivider;
    this.brinoVexDetailsDividerTwo = secondDivider;
    this.endDateText = endDateText;
    this.endDateValue = endDateValue;
    this.howToFindText = howToFindText;
    this.imagesPager = imagesPager;
    this.imagesIndicators = imagesIndicators;
    this.brinoVexDetailsPhone = phoneDetails;
    this.pointText = pointText;
    this.priceText = priceText;
    this.priceValue = priceValue;
    this.coordinatorLayout = coordinatorLayout;
    this.detailsScroll = detailsScroll;
    this.siteText = siteText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.rulesText = rulesText;
    this.brinoVexRulesContainer = rulesContainer;
    this.brinoVexToolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrinoVexDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.barrier3;
      // The first lookup is also where a root that is not a ViewGroup fails, because
      // findChildViewById then returns null and bind reports barrier3.
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = R.id.container_map;
      View containerMap = ViewBindings.findChildViewById(rootView, id);
      if (containerMap == null) {
        break missingId;
      }
      // The nested bind is called only after the null check above, so it never receives null.
      BrinoVexMapBinding binding_containerMap = BrinoVexMapBinding.bind(containerMap);

      id = R.id.hot_offer_details_partner_goods;
      View partnerGoodsDetails = ViewBindings.findChildViewById(rootView, id);
      if (partnerGoodsDetails == null) {
        break missingId;
      }
      // Both goods sections include the same layout, so each gets its own BrinoVexBinding over a
      // different root.
      BrinoVexBinding binding_partnerGoodsDetails = BrinoVexBinding.bind(partnerGoodsDetails);

      id = R.id.hot_offer_details_types_goods;
      View typesGoodsDetails = ViewBindings.findChildViewById(rootView, id);
      if (typesGoodsDetails == null) {
        break missingId;
      }
      // This is a separate bind call on the second root; passing binding_partnerGoodsDetails again
      // would make both goods fields address the partner section.
      BrinoVexBinding binding_typesGoodsDetails = BrinoVexBinding.bind(typesGoodsDetails);

      id = R.id.hot_offers_app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.hot_offers_btn_open_site;
      MaterialButton openSiteButton = ViewBindings.findChildViewById(rootView, id);
      if (openSiteButton == null) {
        break missingId;
      }

      id = R.id.hot_offers_buy_or_partners;
      PriceButtonMotionLayout buyOrPartnersLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyOrPartnersLayout == null) {
        break missingId;
      }

      id = R.id.hot_offers_collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_additional_text;
      TextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_additional_value;
      TextView additionalValue = ViewBindings.findChildViewById(rootView, id);
      if (additionalValue == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_address;
      View addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }
      // The address item is wrapped right after it is found; the phone item gets its own
      // ContactItemBinding further down.
      ContactItemBinding binding_addressDetails = ContactItemBinding.bind(addressDetails);

      id = R.id.hot_offers_details_card;
      ShadowView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_content;
      LinearLayout detailsContent = ViewBindings.findChildViewById(rootView, id);
      if (detailsContent == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_divider_one;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_divider_two;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_end_date_text;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_end_date_value;
      TextView endDateValue = ViewBindings.findChildViewById(rootView, id);
      if (endDateValue == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_how_find;
      TextView howToFindText = ViewBindings.findChildViewById(rootView, id);
      if (howToFindText == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_images;
      ViewPager imagesPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_images_indicators;
      DotsIndicator imagesIndicators = ViewBindings.findChildViewById(rootView, id);
      if (imagesIndicators == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_phone;
      View phoneDetails = ViewBindings.findChildViewById(rootView, id);
      if (phoneDetails == null) {
        break missingId;
      }
      // This is the same binding type as binding_addressDetails but over the phone item's root, so
      // the two contact fields stay independent.
      ContactItemBinding binding_phoneDetails = ContactItemBinding.bind(phoneDetails);

      id = R.id.hot_offers_details_point;
      TextView pointText = ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_price_value;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A root that is a ViewGroup but not a
      // CoordinatorLayout passes the first 26 lookups and then throws ClassCastException here,
      // before the remaining seven ids are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.hot_offers_details_scroll;
      NestedScrollView detailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailsScroll == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_site;
      TextView siteText = ViewBindings.findChildViewById(rootView, id);
      if (siteText == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.hot_offers_rules;
      TextView rulesText = ViewBindings.findChildViewById(rootView, id);
      if (rulesText == null) {
        break missingId;
      }

      id = R.id.hot_offers_rules_container;
      FrameLayout rulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rulesContainer == null) {
        break missingId;
      }

      id = R.id.hot_offers_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast repeats the one assigned to coordinatorLayout, so both constructor arguments are
      // the same object.
      return new BrinoVexDetailBinding((CoordinatorLayout) rootView, firstBarrier, secondBarrier,
          binding_containerMap, binding_partnerGoodsDetails, binding_typesGoodsDetails, appBar,
          openSiteButton, buyOrPartnersLayout, collapsingToolbar, additionalText, additionalValue,
          binding_addressDetails, detailsCard, detailsContent, descriptionText, firstDivider,
          secondDivider, endDateText, endDateValue, howToFindText, imagesPager, imagesIndicators,
          binding_phoneDetails, pointText, priceText, priceValue, coordinatorLayout, detailsScroll,
          siteText, timeText, titleText, rulesText, rulesContainer, toolbar);
    }
    // getResourceName yields the full name with package, type and entry, for example
    // <package>:id/hot_offers_toolbar. Earlier ids take precedence, so with both hot_offers_rules
    // and hot_offers_toolbar absent the message names hot_offers_rules.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, in line with the @NonNull
    // return; a caller that has to cope with a different layout must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
