/*
 * Binds the profile screen, whose root is a SwipeRefreshLayout holding tariff cards, an active
 * subscription block, settings, payment, logout and notification entries. bind resolves fifteen
 * child views in a fixed order. The subscription block is wrapped through
 * SubscriptionProfileBinding.bind, and the refresh layout is the root itself. The first absent
 * view ends the walk with a NullPointerException naming its id, so a returned binding has no null
 * fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderia.common.assets.widgets.BadgedImage;
import com.zalderia.patriot.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * cardsTariff, ralneLorLogin and payToBrinoVexTitle come from ids cards_tariff,
   * hot_offer_profile_login and title_to_pay_hot_offers. Field and id names differ, so match them
   * through bind, not by name.
   */
  @NonNull
  public final RecyclerView cardsTariff;

  @NonNull
  public final TextView chooseTariffTitle;

  @NonNull
  public final ConstraintLayout brinoVexContainer;

  @NonNull
  public final TextView ralneLorLogin;

  @NonNull
  public final ImageView backIcon;

  /**
   * This field holds a nested binding rather than a view. Its own fields give access to the
   * subscription block's children.
   */
  @NonNull
  public final SubscriptionProfileBinding profileActiveSubscription;

  @NonNull
  public final Barrier tariffsBarrier;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final View settingDivider;

  @NonNull
  public final View tariffsDivider;

  @NonNull
  public final TextView logout;

  @NonNull
  public final BadgedImage notificationsIcon;

  @NonNull
  public final TextView paymentTypes;

  @NonNull
  public final TextView setting;

  /**
   * This is the same object as rootView, exposed under this name.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView payToBrinoVexTitle;

  /**
   * Parameters follow bind's lookup order. Several share one type, such as TextView or View, so
   * swapping two of them still compiles and silently binds the wrong view.
   */
  private ProfileBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView tariffs,
      @NonNull TextView chooseTariffTitle, @NonNull ConstraintLayout brinoVexContainer,
      @NonNull TextView ralneLorLogin, @NonNull ImageView backIcon,
      @NonNull SubscriptionProfileBinding activeSubscription, @NonNull Barrier tariffsBarrier,
      @NonNull NestedScrollView scroll, @NonNull View settingDivider, @NonNull View tariffsDivider,
      @NonNull TextView logout, @NonNull BadgedImage notificationsIcon,
      @NonNull TextView paymentTypes, @NonNull TextView setting,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView payToBrinoVexTitle) {
    this.rootView = rootView;
    this.cardsTariff = tariffs;
    this.chooseTariffTitle = chooseTariffTitle;
    this.brinoVexContainer = brinoVexContainer;
    this.ralneLorLogin = ralneLorLogin;
    this.backIcon = backIcon;
    this.profileActiveSubscription = activeSubscription;
    this.tariffsBarrier = tariffsBarrier;
    this.scroll = scroll;
    this.settingDivider = settingDivider;
    this.tariffsDivider = tariffsDivider;
    this.logout = logout;
    this.notificationsIcon = notificationsIcon;
    this.paymentTypes = paymentTypes;
    this.setting = setting;
    this.refreshLayout = refreshLayout;
    this.payToBrinoVexTitle = payToBrinoVexTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.cards_tariff;
      RecyclerView tariffs = ViewBindings.findChildViewById(rootView, id);
      if (tariffs == null) {
        break missingId;
      }

      id = R.id.choose_tariff_title;
      TextView chooseTariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseTariffTitle == null) {
        break missingId;
      }

      id = R.id.containerContentBrinoVexProfile;
      ConstraintLayout brinoVexContainer = ViewBindings.findChildViewById(rootView, id);
      if (brinoVexContainer == null) {
        break missingId;
      }

      id = R.id.hot_offer_profile_login;
      TextView ralneLorLogin = ViewBindings.findChildViewById(rootView, id);
      if (ralneLorLogin == null) {
        break missingId;
      }

      id = R.id.icon_back_profile;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.profile_active_subscription;
      // The block is taken as a plain View and handed to SubscriptionProfileBinding.bind. Any
      // exception that call raises propagates from here, and the remaining lookups do not run.
      View activeSubscriptionView = ViewBindings.findChildViewById(rootView, id);
      if (activeSubscriptionView == null) {
        break missingId;
      }
      SubscriptionProfileBinding activeSubscription = SubscriptionProfileBinding.bind(activeSubscriptionView);

      id = R.id.profile_barrier_tariffs;
      Barrier tariffsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tariffsBarrier == null) {
        break missingId;
      }

      id = R.id.profile_container_scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.profile_divider_setting;
      View settingDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingDivider == null) {
        break missingId;
      }

      id = R.id.profile_divider_tariffs;
      View tariffsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tariffsDivider == null) {
        break missingId;
      }

      id = R.id.profile_logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.profile_notifications_icon;
      BadgedImage notificationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsIcon == null) {
        break missingId;
      }

      id = R.id.profile_payment_types;
      TextView paymentTypes = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypes == null) {
        break missingId;
      }

      id = R.id.profile_setting;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // The root is cast here, between lookups, because findChildViewById never matches the root
      // itself. A root of another type throws ClassCastException before the last title is checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // This title is checked after the cast. If the title is missing and the root type is also
      // wrong, the cast failure is reported, not the id.
      id = R.id.title_to_pay_hot_offers;
      TextView payToBrinoVexTitle = ViewBindings.findChildViewById(rootView, id);
      if (payToBrinoVexTitle == null) {
        break missingId;
      }

      return new ProfileBinding((SwipeRefreshLayout) rootView, tariffs, chooseTariffTitle,
          brinoVexContainer, ralneLorLogin, backIcon, activeSubscription, tariffsBarrier, scroll,
          settingDivider, tariffsDivider, logout, notificationsIcon, paymentTypes, setting,
          refreshLayout, payToBrinoVexTitle);
    }
    // Example: if every view is present except profile_logout, id is left at that value and the
    // message names it. Later ids such as profile_notifications_icon are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
