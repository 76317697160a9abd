/*
 * Binds the layout_receipt_qr_scanner layout: a LinearLayout root holding a bonuses-changes
 * details widget, current bonus, date, time and point address texts, a point title header, a
 * products list with a more-products button, a divider, and shimmer containers for date, time,
 * address and title. inflate creates the tree and delegates to bind. bind looks up thirteen
 * children in a fixed order and wraps the point title child in a HeaderStarsBinding. The first
 * absent child stops binding with a NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.cheque.BonusesChangesDetails;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class ReceiptQrScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view at R.id.receipt_qr_bonuses_changes must be a BonusesChangesDetails, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final BonusesChangesDetails details;

  @NonNull
  public final TextView receiptQrCurrentBonus;

  @NonNull
  public final TextView receiptQrDate;

  /**
   * Each shimmer has its own ID apart from the text it accompanies; both the text view and its
   * shimmer are required lookups.
   */
  @NonNull
  public final ShimmerFrameLayout dateShimmer;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final MaterialButton receiptQrMoreProductsButton;

  @NonNull
  public final TextView receiptQrPointAddress;

  @NonNull
  public final ShimmerFrameLayout pointAddressShimmer;

  /**
   * Nested binding rather than a view: bind passes the child at R.id.receipt_qr_point_title to
   * HeaderStarsBinding.bind and stores what it returns.
   */
  @NonNull
  public final HeaderStarsBinding receiptQrPointTitle;

  @NonNull
  public final ShimmerFrameLayout pointTitleShimmer;

  @NonNull
  public final RecyclerView receiptQrProductsList;

  @NonNull
  public final TextView receiptQrTime;

  @NonNull
  public final ShimmerFrameLayout timeShimmer;

  /**
   * Parameter names are shorter than the receiptQr-prefixed fields they fill; bind passes its
   * arguments in exactly this order.
   */
  private ReceiptQrScannerBinding(@NonNull LinearLayout rootView,
      @NonNull BonusesChangesDetails details, @NonNull TextView currentBonus,
      @NonNull TextView date, @NonNull ShimmerFrameLayout dateShimmer, @NonNull ImageView divider,
      @NonNull MaterialButton moreProductsButton, @NonNull TextView pointAddress,
      @NonNull ShimmerFrameLayout pointAddressShimmer, @NonNull HeaderStarsBinding pointTitle,
      @NonNull ShimmerFrameLayout pointTitleShimmer, @NonNull RecyclerView productsList,
      @NonNull TextView time, @NonNull ShimmerFrameLayout timeShimmer) {
    this.rootView = rootView;
    this.details = details;
    this.receiptQrCurrentBonus = currentBonus;
    this.receiptQrDate = date;
    this.dateShimmer = dateShimmer;
    this.divider = divider;
    this.receiptQrMoreProductsButton = moreProductsButton;
    this.receiptQrPointAddress = pointAddress;
    this.pointAddressShimmer = pointAddressShimmer;
    this.receiptQrPointTitle = pointTitle;
    this.pointTitleShimmer = pointTitleShimmer;
    this.receiptQrProductsList = productsList;
    this.receiptQrTime = time;
    this.timeShimmer = timeShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; it is attached below only when
    // requested.
    View root = inflater.inflate(R.layout.layout_receipt_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptQrScannerBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup, control breaks to the error path with id naming the absent view.
    missingId: {
      id = R.id.receipt_qr_bonuses_changes;
      BonusesChangesDetails details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.receipt_qr_current_bonus;
      TextView currentBonus = ViewBindings.findChildViewById(rootView, id);
      if (currentBonus == null) {
        break missingId;
      }

      id = R.id.receipt_qr_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.receipt_qr_date_shimmer;
      ShimmerFrameLayout dateShimmer = ViewBindings.findChildViewById(rootView, id);
      if (dateShimmer == null) {
        break missingId;
      }

      id = R.id.receipt_qr_divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.receipt_qr_more_products_button;
      MaterialButton moreProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreProductsButton == null) {
        break missingId;
      }

      id = R.id.receipt_qr_point_address;
      TextView pointAddress = ViewBindings.findChildViewById(rootView, id);
      if (pointAddress == null) {
        break missingId;
      }

      id = R.id.receipt_qr_point_address_shimmer;
      ShimmerFrameLayout pointAddressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (pointAddressShimmer == null) {
        break missingId;
      }

      id = R.id.receipt_qr_point_title;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View pointTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }
      // Called only after the null check and before the remaining lookups; an exception from it
      // leaves bind directly instead of reaching the missing-ID message below.
      HeaderStarsBinding pointTitleBinding = HeaderStarsBinding.bind(pointTitle);

      id = R.id.receipt_qr_point_title_shimmer;
      ShimmerFrameLayout pointTitleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (pointTitleShimmer == null) {
        break missingId;
      }

      id = R.id.receipt_qr_products_list;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.receipt_qr_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.receipt_qr_time_shimmer;
      ShimmerFrameLayout timeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (timeShimmer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, the type getRoot
      // returns.
      return new ReceiptQrScannerBinding((LinearLayout) rootView, details, currentBonus, date,
          dateShimmer, divider, moreProductsButton, pointAddress, pointAddressShimmer,
          pointTitleBinding, pointTitleShimmer, productsList, time, timeShimmer);
    }
    // Reports only the first missing ID in lookup order: if both time and timeShimmer are absent,
    // only receipt_qr_time appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
