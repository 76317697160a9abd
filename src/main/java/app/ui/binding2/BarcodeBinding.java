/*
 * Holds typed references to the views of a barcode screen whose root is a NestedScrollView, so
 * callers reach them without repeated lookups. The only way to get an instance is the static bind,
 * which searches the given root for nine required ids in a fixed order, wraps the subscription
 * banner in its own nested binding, and passes everything to the private constructor. If any
 * lookup fails, bind stops at the first missing id and throws instead of returning a partly filled
 * object, so every public field of a returned instance is non-null.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.payments.PaymentsPicker;

public final class BarcodeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView barcodeArrowLeft;

  @NonNull
  public final AppCompatImageView barcodeArrowRight;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final PaymentsPicker barcodePaymentsWidget;

  /**
   * A nested binding rather than a view: callers reach the banner's own children through it, and
   * it wraps the view found under barcode_subscription_banner.
   */
  @NonNull
  public final BannerSubscriptionBinding subscriptionBanner;

  @NonNull
  public final TextView barcodeTimer;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView viewPager;

  private BarcodeBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView leftArrow, @NonNull AppCompatImageView rightArrow,
      @NonNull View bottomDivider, @NonNull TextView descriptionText,
      @NonNull PaymentsPicker paymentsPicker,
      @NonNull BannerSubscriptionBinding subscriptionBanner, @NonNull TextView timerText,
      @NonNull View topDivider, @NonNull ImageView viewPager) {
    this.rootView = rootView;
    this.barcodeArrowLeft = leftArrow;
    this.barcodeArrowRight = rightArrow;
    this.bottomDivider = bottomDivider;
    this.descriptionText = descriptionText;
    this.barcodePaymentsWidget = paymentsPicker;
    this.subscriptionBanner = subscriptionBanner;
    this.barcodeTimer = timerText;
    this.topDivider = topDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.barcode_arrow_left;
      // findChildViewById searches below the root's children and returns null when the root is not
      // a ViewGroup, so a non-ViewGroup root fails here, on the first id.
      AppCompatImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.barcode_arrow_right;
      AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.barcode_bottom_subscription_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.barcode_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.barcode_payments_widget;
      PaymentsPicker paymentsPicker = ViewBindings.findChildViewById(rootView, id);
      if (paymentsPicker == null) {
        break missingId;
      }

      id = R.id.barcode_subscription_banner;
      View subscriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBanner == null) {
        break missingId;
      }
      // The banner is bound only after its null check, so the nested bind never receives null.
      BannerSubscriptionBinding binding_subscriptionBanner = BannerSubscriptionBinding.bind(subscriptionBanner);

      id = R.id.barcode_timer;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.barcode_top_subscription_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.barcode_view_pager;
      ImageView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, so a root of the wrong type surfaces as
      // ClassCastException rather than as the missing-id exception.
      return new BarcodeBinding((NestedScrollView) rootView, leftArrow, rightArrow, bottomDivider,
          descriptionText, paymentsPicker, binding_subscriptionBanner, timerText, topDivider,
          viewPager);
    }
    // Reached only through a break, with id holding the lookup that failed; for example, if both
    // the timer and the view pager are absent, the message names barcode_timer because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
