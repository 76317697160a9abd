/*
 * Binds the views of a tariff-selection screen whose root is a SwipeRefreshLayout, exposing each
 * required child as a final field. bind is the only way in: it looks up each child by resource ID
 * in a fixed order inside a labeled block. The first lookup that returns null breaks out, leaving
 * the shared id variable to name the missing view in the thrown exception. When all eighteen
 * lookups succeed, the root is cast and every reference goes to the private constructor, which
 * only stores them. There is no inflate method, so the caller must supply an already inflated
 * view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public final class ChooseTariffBinding implements ViewBinding {
  /**
   * Same object as refreshChooseTariffs. getRoot returns it typed as SwipeRefreshLayout, so
   * callers need no cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Barrier barrierForTariffs;

  @NonNull
  public final MaterialButton buttonArrangeTariff;

  @NonNull
  public final ViewPager2 cardsTariff;

  @NonNull
  public final ImageView chooseTariffApply;

  @NonNull
  public final ImageView chooseTariffClear;

  @NonNull
  public final ConstraintLayout chooseTariffContainer;

  @NonNull
  public final TextView chooseTariffDescription;

  @NonNull
  public final View chooseTariffEnabledView;

  @NonNull
  public final TextInputEditText chooseTariffInputPromoCode;

  @NonNull
  public final ConstraintLayout chooseTariffMainItemPlaceholderLayout;

  @NonNull
  public final AppCompatImageView chooseTariffNewsPlaceholderImage;

  @NonNull
  public final ShapeableImageView chooseTariffPlaceholderImage;

  @NonNull
  public final TextInputLayoutWithRightAlignError chooseTariffPromoCode;

  @NonNull
  public final TextView chooseTariffPromoCodeSuccess;

  @NonNull
  public final CardView chooseTariffShimmerCardsTariff;

  @NonNull
  public final TextView chooseTariffTitle;

  @NonNull
  public final TextView chooseTariffTitleDescription;

  @NonNull
  public final ImageView iconBackTariffs;

  /**
   * Not a child lookup: bind sets this to the root view itself, so this field and getRoot() refer
   * to one SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshChooseTariffs;

  /**
   * Only stores references; all checking happens in bind. The constructor is private and bind is
   * its only caller in this class, so the non-null fields rest on bind's checks.
   */
  private ChooseTariffBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Barrier barrierForTariffs, @NonNull MaterialButton buttonArrangeTariff,
      @NonNull ViewPager2 cardsTariff,
      @NonNull ImageView chooseTariffApply, @NonNull ImageView chooseTariffClear,
      @NonNull ConstraintLayout chooseTariffContainer, @NonNull TextView chooseTariffDescription,
      @NonNull View chooseTariffEnabledView,
      @NonNull TextInputEditText chooseTariffInputPromoCode,
      @NonNull ConstraintLayout chooseTariffMainItemPlaceholderLayout,
      @NonNull AppCompatImageView chooseTariffNewsPlaceholderImage,
      @NonNull ShapeableImageView chooseTariffPlaceholderImage,
      @NonNull TextInputLayoutWithRightAlignError chooseTariffPromoCode,
      @NonNull TextView chooseTariffPromoCodeSuccess,
      @NonNull CardView chooseTariffShimmerCardsTariff, @NonNull TextView chooseTariffTitle,
      @NonNull TextView chooseTariffTitleDescription, @NonNull ImageView iconBackTariffs,
      @NonNull SwipeRefreshLayout refreshChooseTariffs) {
    this.rootView = rootView;
    this.barrierForTariffs = barrierForTariffs;
    this.buttonArrangeTariff = buttonArrangeTariff;
    this.cardsTariff = cardsTariff;
    this.chooseTariffApply = chooseTariffApply;
    this.chooseTariffClear = chooseTariffClear;
    this.chooseTariffContainer = chooseTariffContainer;
    this.chooseTariffDescription = chooseTariffDescription;
    this.chooseTariffEnabledView = chooseTariffEnabledView;
    this.chooseTariffInputPromoCode = chooseTariffInputPromoCode;
    this.chooseTariffMainItemPlaceholderLayout = chooseTariffMainItemPlaceholderLayout;
    this.chooseTariffNewsPlaceholderImage = chooseTariffNewsPlaceholderImage;
    this.chooseTariffPlaceholderImage = chooseTariffPlaceholderImage;
    this.chooseTariffPromoCode = chooseTariffPromoCode;
    this.chooseTariffPromoCodeSuccess = chooseTariffPromoCodeSuccess;
    this.chooseTariffShimmerCardsTariff = chooseTariffShimmerCardsTariff;
    this.chooseTariffTitle = chooseTariffTitle;
    this.chooseTariffTitleDescription = chooseTariffTitleDescription;
    this.iconBackTariffs = iconBackTariffs;
    this.refreshChooseTariffs = refreshChooseTariffs;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Does not return null. It throws NullPointerException naming the first ID that is not found,
   * and ClassCastException if the root is not a SwipeRefreshLayout.
   */
  @NonNull
  public static ChooseTariffBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is assigned before each lookup so that, after a
    // break, it still names the view that was not found.
    int id;
    // Labeled block used as a jump target: any break skips the return and falls through to the
    // error path below. Lookups are therefore checked in the order written, and later ones are
    // never attempted once one fails.
    missingId: {
      id = R.id.barrier_for_tariffs;
      // A null result is treated as a missing view. For example, if the layout lacks
      // barrier_for_tariffs, id still holds R.id.barrier_for_tariffs when the break jumps out.
      Barrier barrierForTariffs = ViewBindings.findChildView(rootView, id);
      if (barrierForTariffs == null) {
        break missingId;
      }

      id = R.id.button_arrange_tariff;
      MaterialButton buttonArrangeTariff = ViewBindings.findChildView(rootView, id);
      if (buttonArrangeTariff == null) {
        break missingId;
      }

      id = R.id.cards_tariff;
      ViewPager2 cardsTariff = ViewBindings.findChildView(rootView, id);
      if (cardsTariff == null) {
        break missingId;
      }

      id = R.id.choose_tariff_apply;
      ImageView chooseTariffApply = ViewBindings.findChildView(rootView, id);
      if (chooseTariffApply == null) {
        break missingId;
      }

      id = R.id.choose_tariff_clear;
      ImageView chooseTariffClear = ViewBindings.findChildView(rootView, id);
      if (chooseTariffClear == null) {
        break missingId;
      }

      id = R.id.choose_tariff_container;
      ConstraintLayout chooseTariffContainer = ViewBindings.findChildView(rootView, id);
      if (chooseTariffContainer == null) {
        break missingId;
      }

      id = R.id.choose_tariff_description;
      TextView chooseTariffDescription = ViewBindings.findChildView(rootView, id);
      if (chooseTariffDescription == null) {
        break missingId;
      }

      id = R.id.choose_tariff_enabled_view;
      View chooseTariffEnabledView = ViewBindings.findChildView(rootView, id);
      if (chooseTariffEnabledView == null) {
        break missingId;
      }

      id = R.id.choose_tariff_input_promo_code;
      TextInputEditText chooseTariffInputPromoCode = ViewBindings.findChildView(rootView, id);
      if (chooseTariffInputPromoCode == null) {
        break missingId;
      }

      id = R.id.choose_tariff_main_item_placeholder_layout;
      ConstraintLayout chooseTariffMainItemPlaceholderLayout = ViewBindings.findChildView(rootView, id);
      if (chooseTariffMainItemPlaceholderLayout == null) {
        break missingId;
      }

      id = R.id.choose_tariff_news_placeholder_image;
      AppCompatImageView chooseTariffNewsPlaceholderImage = ViewBindings.findChildView(rootView, id);
      if (chooseTariffNewsPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.choose_tariff_placeholder_image;
      ShapeableImageView chooseTariffPlaceholderImage = ViewBindings.findChildView(rootView, id);
      if (chooseTariffPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.choose_tariff_promo_code;
      TextInputLayoutWithRightAlignError chooseTariffPromoCode = ViewBindings.findChildView(rootView, id);
      if (chooseTariffPromoCode == null) {
        break missingId;
      }

      id = R.id.choose_tariff_promo_code_success;
      TextView chooseTariffPromoCodeSuccess = ViewBindings.findChildView(rootView, id);
      if (chooseTariffPromoCodeSuccess == null) {
        break missingId;
      }

      id = R.id.choose_tariff_shimmer_cards_tariff;
      CardView chooseTariffShimmerCardsTariff = ViewBindings.findChildView(rootView, id);
      if (chooseTariffShimmerCardsTariff == null) {
        break missingId;
      }

      id = R.id.choose_tariff_title;
      TextView chooseTariffTitle = ViewBindings.findChildView(rootView, id);
      if (chooseTariffTitle == null) {
        break missingId;
      }

      id = R.id.choose_tariff_title_description;
      TextView chooseTariffTitleDescription = ViewBindings.findChildView(rootView, id);
      if (chooseTariffTitleDescription == null) {
        break missingId;
      }

      id = R.id.icon_back_tariffs;
      ImageView iconBackTariffs = ViewBindings.findChildView(rootView, id);
      if (iconBackTariffs == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces as
      // ClassCastException only when all eighteen IDs are present.
      SwipeRefreshLayout refreshChooseTariffs = (SwipeRefreshLayout) rootView;

      // The root is cast again for the private rootView field, so the first and last arguments are
      // the same object.
      return new ChooseTariffBinding((SwipeRefreshLayout) rootView, barrierForTariffs,
          buttonArrangeTariff, cardsTariff, chooseTariffApply, chooseTariffClear,
          chooseTariffContainer, chooseTariffDescription, chooseTariffEnabledView,
          chooseTariffInputPromoCode, chooseTariffMainItemPlaceholderLayout,
          chooseTariffNewsPlaceholderImage, chooseTariffPlaceholderImage, chooseTariffPromoCode,
          chooseTariffPromoCodeSuccess, chooseTariffShimmerCardsTariff, chooseTariffTitle,
          chooseTariffTitleDescription, iconBackTariffs, refreshChooseTariffs);
    }
    // getResourceName turns the int ID into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view. The message is the fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
