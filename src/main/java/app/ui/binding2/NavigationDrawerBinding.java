/*
 * Binds a navigation drawer whose root is a CoordinatorLayout: app name and description texts, a
 * logo, a notifications icon, a divider, an inner ConstraintLayout, a NavigationView menu and an
 * included subscription banner. Only bind is provided, so the layout must already be inflated.
 * Lookups run in a fixed order, and the banner becomes its own nested binding partway through that
 * order. The returned object therefore exposes the banner through a second binding rather than as
 * a raw view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.common.assets.widgets.BadgedImage;
import com.zalderia.patriot.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;

public final class NavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView appDescription;

  @NonNull
  public final TextView appName;

  /**
   * Holds the nested binding produced from the banner view, not the banner view itself.
   */
  @NonNull
  public final BannerSubscriptionBinding barcodeSubscriptionBanner;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Kept as a plain View, so the layout may use any view type under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView logoImage;

  @NonNull
  public final NavigationView menuNavigationView;

  @NonNull
  public final BadgedImage notificationsIcon;

  private NavigationDrawerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView appDescription, @NonNull TextView appName,
      @NonNull BannerSubscriptionBinding barcodeSubscriptionBanner,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider,
      @NonNull ShapeableImageView logoImage, @NonNull NavigationView menuNavigationView,
      @NonNull BadgedImage notificationsIcon) {
    this.rootView = rootView;
    this.appDescription = appDescription;
    this.appName = appName;
    this.barcodeSubscriptionBanner = barcodeSubscriptionBanner;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.logoImage = logoImage;
    this.menuNavigationView = menuNavigationView;
    this.notificationsIcon = notificationsIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.app_description;
      // If a view of another type sits under this id, the cast throws ClassCastException instead
      // of the view being reported missing.
      TextView appDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appDescription == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.barcode_subscription_banner;
      // The banner is first fetched as a plain View so that it can be handed to the nested binder
      // below.
      View barcodeSubscriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeSubscriptionBanner == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found. A missing view inside the banner
      // therefore throws from BannerSubscriptionBinding.bind before the lookups below run. That
      // message names the banner's child id, not one of the ids here.
      BannerSubscriptionBinding binding_barcodeSubscriptionBanner = BannerSubscriptionBinding.bind(barcodeSubscriptionBanner);

      // If this lookup or any later one fails, the banner has already been bound. That nested
      // binding is then dropped along with everything else when the exception is thrown.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ShapeableImageView logoImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.menu_navigation_view;
      NavigationView menuNavigationView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (menuNavigationView == null) {
        break missingId;
      }

      id = R.id.notifications_icon;
      BadgedImage notificationsIcon = (BadgedImage) ViewBindings.findChildViewById(rootView, id);
      if (notificationsIcon == null) {
        break missingId;
      }

      // All eight child references are in hand here. The root cast throws ClassCastException if
      // the drawer root is not a CoordinatorLayout.
      return new NavigationDrawerBinding((CoordinatorLayout) rootView, appDescription, appName,
          binding_barcodeSubscriptionBanner, constraintLayout, divider, logoImage, menuNavigationView,
          notificationsIcon);
    }
    // id holds whichever id was tried last. For example, it is logo_image when every earlier
    // lookup, the banner's included, succeeded but the logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
