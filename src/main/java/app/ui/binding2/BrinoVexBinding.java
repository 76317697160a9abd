/*
 * Holds typed references to the five views of a partner-offers layout whose root is a
 * LinearLayout. The static bind method looks up each view by resource ID in a fixed order. It
 * throws at the first view it cannot find, and otherwise passes all five to the private
 * constructor, after which getRoot returns the bound root. There is no inflate method, so callers
 * inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import me.relex.circleindicator.CircleIndicator2;

public final class BrinoVexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView partnerTitle;

  @NonNull
  public final RecyclerView partnerOffers;

  @NonNull
  public final TextView partnerOffersAll;

  @NonNull
  public final CircleIndicator2 partnerIndicators;

  @NonNull
  public final FrameLayout partnerOffersTitle;

  private BrinoVexBinding(@NonNull LinearLayout rootView, @NonNull TextView partnerTitle,
      @NonNull RecyclerView partnerOffers, @NonNull TextView partnerOffersAll,
      @NonNull CircleIndicator2 partnerIndicators, @NonNull FrameLayout partnerOffersTitle) {
    this.rootView = rootView;
    this.partnerTitle = partnerTitle;
    this.partnerOffers = partnerOffers;
    this.partnerOffersAll = partnerOffersAll;
    this.partnerIndicators = partnerIndicators;
    this.partnerOffersTitle = partnerOffersTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrinoVexBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up; after a break it still names the missing
    // view, which the error message then reports.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. For example, if the title is found but the offers list is not, id is still
    // hot_offers_details_partner_offers when the block is left.
    missingId: {
      id = R.id.hot_offer_details_partner_title;
      TextView partnerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (partnerTitle == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_partner_offers;
      RecyclerView partnerOffers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (partnerOffers == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_partner_offers_all;
      TextView partnerOffersAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (partnerOffersAll == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_partner_offers_indicators;
      CircleIndicator2 partnerIndicators = (CircleIndicator2) ViewBindings.findChildViewById(rootView, id);
      if (partnerIndicators == null) {
        break missingId;
      }

      id = R.id.hot_offers_details_partner_offers_title;
      FrameLayout partnerOffersTitle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (partnerOffersTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException, and only after all five lookups succeeded.
      return new BrinoVexBinding((LinearLayout) rootView, partnerTitle, partnerOffers,
          partnerOffersAll, partnerIndicators, partnerOffersTitle);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
