/*
 * Gives typed access to a description block inside a ConstraintLayout made entirely of TextViews:
 * six value views, each with a matching label view, plus one info text. bind looks up all thirteen
 * by id, going in alphabetical order of the id names. It stops at the first missing one and throws
 * with that id's name; otherwise it passes them to the private constructor. getRoot returns the
 * root that bind was given, cast to ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StarsGoodDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonuses;

  @NonNull
  public final TextView bonusesLabel;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView categoryLabel;

  /**
   * The only text view in the block without a label partner.
   */
  @NonNull
  public final TextView info;

  @NonNull
  public final TextView partner;

  @NonNull
  public final TextView partnerLabel;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView site;

  @NonNull
  public final TextView siteLabel;

  @NonNull
  public final TextView validity;

  @NonNull
  public final TextView validityLabel;

  /**
   * All thirteen parameters are TextView, so the compiler cannot catch an argument mix-up. For
   * example, passing price where priceLabel is expected would put the value view into the label
   * field. The call in bind must follow this exact order.
   */
  private StarsGoodDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonuses, @NonNull TextView bonusesLabel, @NonNull TextView category,
      @NonNull TextView categoryLabel, @NonNull TextView info, @NonNull TextView partner,
      @NonNull TextView partnerLabel, @NonNull TextView price, @NonNull TextView priceLabel,
      @NonNull TextView site, @NonNull TextView siteLabel, @NonNull TextView validity,
      @NonNull TextView validityLabel) {
    this.rootView = rootView;
    this.bonuses = bonuses;
    this.bonusesLabel = bonusesLabel;
    this.category = category;
    this.categoryLabel = categoryLabel;
    this.info = info;
    this.partner = partner;
    this.partnerLabel = partnerLabel;
    this.price = price;
    this.priceLabel = priceLabel;
    this.site = site;
    this.siteLabel = siteLabel;
    this.validity = validity;
    this.validityLabel = validityLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarsGoodDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.stars_good_description_bonuses;
      // The cast accepts any TextView subclass with this id, such as a Button, because that is
      // still a TextView; any other view class throws ClassCastException.
      TextView bonuses = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }

      id = R.id.stars_good_description_bonuses_label;
      TextView bonusesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusesLabel == null) {
        break missingId;
      }

      id = R.id.stars_good_description_category;
      TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.stars_good_description_category_label;
      TextView categoryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.stars_good_description_info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.stars_good_description_partner;
      TextView partner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (partner == null) {
        break missingId;
      }

      id = R.id.stars_good_description_partner_label;
      TextView partnerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (partnerLabel == null) {
        break missingId;
      }

      id = R.id.stars_good_description_price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.stars_good_description_price_label;
      TextView priceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.stars_good_description_site;
      TextView site = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.stars_good_description_site_label;
      TextView siteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (siteLabel == null) {
        break missingId;
      }

      id = R.id.stars_good_description_validity;
      TextView validity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      id = R.id.stars_good_description_validity_label;
      TextView validityLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast is applied here
      // and nowhere earlier.
      return new StarsGoodDescriptionBinding((ConstraintLayout) rootView, bonuses, bonusesLabel,
          category, categoryLabel, info, partner, partnerLabel, price, priceLabel, site, siteLabel,
          validity, validityLabel);
    }
    // Example: if both stars_good_description_price_label and stars_good_description_validity are
    // missing, the message names price_label, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
