/*
 * Binds an already-inflated CoordinatorLayout screen made of a buy button, a chip group with
 * description and how-to-get chips, a details scroll view, name and how-to-get texts, a
 * SegmentedLoader, and two included layouts. bind looks up the views one by one. The description
 * and toolbar includes are found as plain Views and passed to StarsGoodDescriptionBinding.bind and
 * StarsGoodBinding.bind, and the resulting bindings are stored instead of the views. The first
 * missing view ends the labelled block and its resource name goes into a NullPointerException.
 * content is the root itself.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StarsGoodBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final MaterialButton starsGoodBuyButton;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * The nested binding for the included description layout, not a view.
   */
  @NonNull
  public final StarsGoodDescriptionBinding starsGoodDescription;

  @NonNull
  public final Chip descriptionChip;

  @NonNull
  public final NestedScrollView details;

  @NonNull
  public final TextView starsGoodHowToGet;

  @NonNull
  public final Chip howToGetChip;

  @NonNull
  public final SegmentedLoader loader;

  @NonNull
  public final TextView starsGoodName;

  @NonNull
  public final CoordinatorLayout content;

  /**
   * The nested binding for the included toolbar layout. Its type is StarsGoodBinding, a different
   * class from this one.
   */
  @NonNull
  public final StarsGoodBinding toolbarBinding;

  /**
   * Several parameters are renamed when stored: buyButton becomes starsGoodBuyButton,
   * descriptionBinding becomes starsGoodDescription, howToGet becomes starsGoodHowToGet and name
   * becomes starsGoodName.
   */
  private StarsGoodBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buyButton, @NonNull ChipGroup chipGroup,
      @NonNull StarsGoodDescriptionBinding descriptionBinding, @NonNull Chip descriptionChip,
      @NonNull NestedScrollView details, @NonNull TextView howToGet, @NonNull Chip howToGetChip,
      @NonNull SegmentedLoader loader, @NonNull TextView name, @NonNull CoordinatorLayout content,
      @NonNull StarsGoodBinding toolbarBinding) {
    this.root = rootView;
    this.starsGoodBuyButton = buyButton;
    this.chipGroup = chipGroup;
    this.starsGoodDescription = descriptionBinding;
    this.descriptionChip = descriptionChip;
    this.details = details;
    this.starsGoodHowToGet = howToGet;
    this.howToGetChip = howToGetChip;
    this.loader = loader;
    this.starsGoodName = name;
    this.content = content;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static StarsGoodBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stars_good_buy_button;
      MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.stars_good_chips;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.stars_good_description;
      View descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, so any exception it throws propagates
      // before the description chip and the later views are checked.
      StarsGoodDescriptionBinding descriptionBinding = StarsGoodDescriptionBinding.bind(descriptionView);

      id = R.id.stars_good_description_chip;
      Chip descriptionChip = ViewBindings.findChildViewById(rootView, id);
      if (descriptionChip == null) {
        break missingId;
      }

      id = R.id.stars_good_details;
      NestedScrollView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.stars_good_how_to_get;
      TextView howToGet = ViewBindings.findChildViewById(rootView, id);
      if (howToGet == null) {
        break missingId;
      }

      id = R.id.stars_good_how_to_get_chip;
      Chip howToGetChip = ViewBindings.findChildViewById(rootView, id);
      if (howToGetChip == null) {
        break missingId;
      }

      id = R.id.stars_good_loader;
      SegmentedLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.stars_good_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast sits between the name and toolbar lookups. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException before a missing toolbar layout
      // would be reported.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      id = R.id.stars_good_toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      StarsGoodBinding toolbarBinding = StarsGoodBinding.bind(toolbarLayout);

      return new StarsGoodBinding2((CoordinatorLayout) rootView, buyButton, chipGroup,
          descriptionBinding, descriptionChip, details, howToGet, howToGetChip, loader, name,
          content, toolbarBinding);
    }
    // Reached only through a break. If both the loader and the name are absent, id is
    // R.id.stars_good_loader, because that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
