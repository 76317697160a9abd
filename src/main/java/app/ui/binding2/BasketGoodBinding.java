/*
 * Gives typed access to the views of a basket screen whose root is a FrameLayout. bind is the only
 * way to build an instance. It looks up twelve child views by resource id in a fixed order and
 * checks each for null. When all are found, it hands them with the root to the private
 * constructor. The first missing view stops the lookups and ends in a NullPointerException that
 * names that id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.payments.PriceButton;
import com.google.android.material.button.MaterialButton;
import com.loopeer.shadow.ShadowView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BasketGoodBinding implements ViewBinding {
  /**
   * Same object as rootFrame, because bind passes the one cast root for both constructor
   * arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView basketGoodInfoVisitPoint;

  @NonNull
  public final ConstraintLayout mainContentContainer;

  @NonNull
  public final LinearLayout basketGoodPlaceholderEmpty;

  /**
   * Not looked up by id: this is the root view itself, cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final RecyclerView goods;

  @NonNull
  public final Barrier buyBarrier;

  @NonNull
  public final PriceButton basketGoodsBtnPay;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final SegmentedLoader basketLoader;

  @NonNull
  public final MaterialButton subscriptionBuy;

  @NonNull
  public final ShadowView basketSubscriptionContainer;

  /**
   * Private, so every instance comes from bind with all references already checked non-null.
   * Arguments are positional and several share a type, such as the two TextViews, so a reorder
   * here without the same change in bind would compile but wire the wrong views.
   */
  private BasketGoodBinding(@NonNull FrameLayout rootView, @NonNull TextView visitPoint,
      @NonNull ConstraintLayout mainContentContainer, @NonNull LinearLayout placeholderEmpty,
      @NonNull FrameLayout rootFrame, @NonNull RecyclerView goods, @NonNull Barrier buyBarrier,
      @NonNull PriceButton buyButton, @NonNull Guideline guideline, @NonNull ImageView backIcon,
      @NonNull TextView title, @NonNull SegmentedLoader loader,
      @NonNull MaterialButton subscriptionBuy, @NonNull ShadowView subscriptionContainer) {
    this.rootView = rootView;
    this.basketGoodInfoVisitPoint = visitPoint;
    this.mainContentContainer = mainContentContainer;
    this.basketGoodPlaceholderEmpty = placeholderEmpty;
    this.rootFrame = rootFrame;
    this.goods = goods;
    this.buyBarrier = buyBarrier;
    this.basketGoodsBtnPay = buyButton;
    this.guideline = guideline;
    this.backIcon = backIcon;
    this.title = title;
    this.basketLoader = loader;
    this.subscriptionBuy = subscriptionBuy;
    this.basketSubscriptionContainer = subscriptionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup result is cast to its widget type at once, so a view with the right id but another
   * class fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static BasketGoodBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was missing, and
    // the code after the block reports it.
    int id;
    // Every break out of this labeled block skips the return and falls through to the exception
    // below, so only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.basket_good_info_visit_point;
      TextView visitPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (visitPoint == null) {
        break missingId;
      }

      id = R.id.basket_good_main_content_container;
      ConstraintLayout mainContentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.basket_good_placeholder_empty;
      LinearLayout placeholderEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (placeholderEmpty == null) {
        break missingId;
      }

      // The root cast sits after the first three lookups, so a root that is not a FrameLayout
      // fails here with ClassCastException only once those have succeeded.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // For example, if the layout lacks basket_goods, id still equals R.id.basket_goods at the
      // break, the remaining eight lookups never run, and the message reads like "Missing required
      // view with ID: <package>:id/basket_goods".
      id = R.id.basket_goods;
      RecyclerView goods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (goods == null) {
        break missingId;
      }

      id = R.id.basket_goods_barrier_btn;
      Barrier buyBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (buyBarrier == null) {
        break missingId;
      }

      id = R.id.basket_goods_btnPay;
      PriceButton buyButton = (PriceButton) ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.basket_goods_guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.basket_goods_icon_back;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.basket_goods_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.basket_loader;
      SegmentedLoader loader = (SegmentedLoader) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.basket_subscription_buy;
      MaterialButton subscriptionBuy = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBuy == null) {
        break missingId;
      }

      id = R.id.basket_subscription_container;
      ShadowView subscriptionContainer = (ShadowView) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionContainer == null) {
        break missingId;
      }

      return new BasketGoodBinding(rootFrame, visitPoint, mainContentContainer,
          placeholderEmpty, rootFrame, goods, buyBarrier, buyButton, guideline, backIcon, title,
          loader, subscriptionBuy, subscriptionContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
