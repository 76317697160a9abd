/*
 * Binds the product details screen: price texts, a buy button, nutrition grid cells, description
 * and limitation texts, an image, a scroll container and a close button, all under a FrameLayout
 * root. bind is the only factory here, so callers must pass a root that is already inflated. The
 * root is a FrameLayout; bind itself casts it. It walks twenty-two child ids in a fixed order and
 * throws on the first one it cannot resolve. Because of that order, the reported id depends on the
 * sequence of lookups, not on which view matters most.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.common.assets.widgets.ImageViewWithRatio;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.motion_layout.PriceButtonMotionLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryGoodDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actualPrice;

  @NonNull
  public final PriceButtonMotionLayout buyButton;

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView gridCalories;

  @NonNull
  public final TextView gridCarbohydrates;

  @NonNull
  public final TextView gridFats;

  @NonNull
  public final GridLayout nutritionGrid;

  @NonNull
  public final TextView gridProteins;

  @NonNull
  public final ImageViewWithRatio image;

  /**
   * A ConstraintLayout Barrier is a View subclass, so it is found and stored like the visible
   * views even though it only positions siblings.
   */
  @NonNull
  public final Barrier infoBarrier;

  @NonNull
  public final TextView limitationTitle;

  @NonNull
  public final TextView limitationValue;

  @NonNull
  public final ScrollView nestedScroll;

  @NonNull
  public final TextView nutritionTitle;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView detailsTitle;

  @NonNull
  public final TextView weight;

  /**
   * There are twenty-four parameters, and many neighbouring ones share the TextView type. Their
   * order must stay in step with the argument list in bind, because a transposed pair would
   * compile and would bind, for example, the fats text to the calories field.
   */
  private DeliveryGoodDetailsBinding(@NonNull FrameLayout rootView, @NonNull TextView actualPrice,
      @NonNull PriceButtonMotionLayout buyButton, @NonNull FrameLayout buttonFrame,
      @NonNull AppCompatImageView closeButton, @NonNull ConstraintLayout content,
      @NonNull View delimiter, @NonNull TextView descriptionText, @NonNull TextView descriptionTitle,
      @NonNull TextView gridCalories, @NonNull TextView gridCarbohydrates,
      @NonNull TextView gridFats, @NonNull GridLayout nutritionGrid, @NonNull TextView gridProteins,
      @NonNull ImageViewWithRatio image, @NonNull Barrier infoBarrier,
      @NonNull TextView limitationTitle, @NonNull TextView limitationValue,
      @NonNull ScrollView nestedScroll, @NonNull TextView nutritionTitle,
      @NonNull TextView oldPrice, @NonNull FrameLayout rootLayout, @NonNull TextView detailsTitle,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.actualPrice = actualPrice;
    this.buyButton = buyButton;
    this.buttonFrame = buttonFrame;
    this.closeButton = closeButton;
    this.content = content;
    this.delimiter = delimiter;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
    this.gridCalories = gridCalories;
    this.gridCarbohydrates = gridCarbohydrates;
    this.gridFats = gridFats;
    this.nutritionGrid = nutritionGrid;
    this.gridProteins = gridProteins;
    this.image = image;
    this.infoBarrier = infoBarrier;
    this.limitationTitle = limitationTitle;
    this.limitationValue = limitationValue;
    this.nestedScroll = nestedScroll;
    this.nutritionTitle = nutritionTitle;
    this.oldPrice = oldPrice;
    this.rootLayout = rootLayout;
    this.detailsTitle = detailsTitle;
    this.weight = weight;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike most bindings here there is no inflating factory. The passed view must already be the
   * details layout, or a lookup or cast below fails.
   */
  @NonNull
  public static DeliveryGoodDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every null check breaks to the shared throw after the block. Control reaches the return only
    // when all lookups succeed.
    missingId: {
      id = R.id.delivery_good_details_actual_price;
      TextView actualPrice = ViewBindings.findChildViewById(rootView, id);
      if (actualPrice == null) {
        break missingId;
      }

      // The buy button is stored as its concrete motion layout type. The generic lookup returns
      // whatever type the assignment asks for, so a view of another class in the layout would fail
      // with ClassCastException rather than a null.
      id = R.id.delivery_good_details_button_buy;
      PriceButtonMotionLayout buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_button_frame;
      FrameLayout buttonFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrame == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_delimit;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_description_title;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_grid_calories;
      TextView gridCalories = ViewBindings.findChildViewById(rootView, id);
      if (gridCalories == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_grid_carbohydrates;
      TextView gridCarbohydrates = ViewBindings.findChildViewById(rootView, id);
      if (gridCarbohydrates == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_grid_fats;
      TextView gridFats = ViewBindings.findChildViewById(rootView, id);
      if (gridFats == null) {
        break missingId;
      }

      // The grid container is looked up separately from its four cell texts. Both the container
      // and each cell must exist, or binding stops at the first one missing.
      id = R.id.delivery_good_details_grid_nutrition;
      GridLayout nutritionGrid = ViewBindings.findChildViewById(rootView, id);
      if (nutritionGrid == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_grid_proteins;
      TextView gridProteins = ViewBindings.findChildViewById(rootView, id);
      if (gridProteins == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_image;
      ImageViewWithRatio image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The Barrier is required just like the visible views. If it is removed from the layout,
      // binding fails with its id even though nothing on screen refers to it.
      id = R.id.delivery_good_details_info_barrier;
      Barrier infoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoBarrier == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_limitation_title;
      TextView limitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (limitationTitle == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_limitation_value;
      TextView limitationValue = ViewBindings.findChildViewById(rootView, id);
      if (limitationValue == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_nested_scroll;
      ScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_nutrition_title;
      TextView nutritionTitle = ViewBindings.findChildViewById(rootView, id);
      if (nutritionTitle == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      // The root is cast before the title and weight lookups, not after them. Take a root that is
      // a LinearLayout with the weight view missing: it throws ClassCastException here, not the
      // NullPointerException that would name weight.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.delivery_good_details_title;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.delivery_good_details_weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView returned by getRoot and once as the
      // public rootLayout. Both refer to the same FrameLayout.
      return new DeliveryGoodDetailsBinding((FrameLayout) rootView, actualPrice, buyButton,
          buttonFrame, closeButton, content, delimiter, descriptionText, descriptionTitle,
          gridCalories, gridCarbohydrates, gridFats, nutritionGrid, gridProteins, image,
          infoBarrier, limitationTitle, limitationValue, nestedScroll, nutritionTitle, oldPrice,
          rootLayout, detailsTitle, weight);
    }
    // For example, if the old price and weight views are both absent, the search stops at the old
    // price and only that id's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
