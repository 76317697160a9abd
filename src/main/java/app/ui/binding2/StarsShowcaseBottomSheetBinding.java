/*
 * Binds a filter bottom sheet for a stars showcase: currency and sort dropdowns, start and end
 * price inputs with their layouts, labels, apply and reset controls, and a total-elements text.
 * inflate builds the sheet from R.layout.item_stars_showcase_bottom_sheet and passes it to bind.
 * bind looks up each child by resource ID in a fixed order and throws a NullPointerException
 * naming the first ID not found. The constructor stores what bind found, and the root is also
 * exposed as bottomSheetRoot.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class StarsShowcaseBottomSheetBinding implements ViewBinding {
  /**
   * Same object as bottomSheetRoot; both come from the single root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView puller;

  /**
   * Not a child lookup: bind fills it by casting the root, giving a ConstraintLayout reference to
   * the whole sheet as a public field.
   */
  @NonNull
  public final ConstraintLayout bottomSheetRoot;

  @NonNull
  public final MaterialButton applyButton;

  /**
   * Found under R.id.stars_showcase_filter_currency. bind and the constructor call it
   * currencyDropdown.
   */
  @NonNull
  public final AutoCompleteTextView starsShowcaseFilterCurrency;

  @NonNull
  public final TextView currencyLabel;

  @NonNull
  public final TextInputLayout currencyLayout;

  @NonNull
  public final View priceDash;

  @NonNull
  public final TextView priceLabel;

  /**
   * Each price input has a separate layout field whose ID adds _layout: for example,
   * stars_showcase_filter_price_range_end and stars_showcase_filter_price_range_end_layout. The
   * two are looked up independently and must both be present.
   */
  @NonNull
  public final TextInputEditText starsShowcaseFilterPriceRangeEnd;

  @NonNull
  public final TextInputLayout priceRangeEndLayout;

  @NonNull
  public final TextInputEditText starsShowcaseFilterPriceRangeStart;

  @NonNull
  public final TextInputLayout priceRangeStartLayout;

  /**
   * Typed as TextView, not a button class, so only TextView members are available on it.
   */
  @NonNull
  public final TextView resetButton;

  @NonNull
  public final AutoCompleteTextView starsShowcaseFilterSort;

  @NonNull
  public final TextView sortLabel;

  @NonNull
  public final TextInputLayout sortLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView totalElements;

  /**
   * Several parameter names differ from their fields: currencyDropdown, priceRangeEnd,
   * priceRangeStart and sortDropdown go to the starsShowcaseFilter fields. Many parameters share
   * the TextView, TextInputLayout or TextInputEditText types, so a swapped argument in bind would
   * compile and bind views to the wrong fields.
   */
  private StarsShowcaseBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView puller, @NonNull ConstraintLayout bottomSheetRoot,
      @NonNull MaterialButton applyButton, @NonNull AutoCompleteTextView currencyDropdown,
      @NonNull TextView currencyLabel, @NonNull TextInputLayout currencyLayout,
      @NonNull View priceDash, @NonNull TextView priceLabel,
      @NonNull TextInputEditText priceRangeEnd, @NonNull TextInputLayout priceRangeEndLayout,
      @NonNull TextInputEditText priceRangeStart,
      @NonNull TextInputLayout priceRangeStartLayout, @NonNull TextView resetButton,
      @NonNull AutoCompleteTextView sortDropdown, @NonNull TextView sortLabel,
      @NonNull TextInputLayout sortLayout, @NonNull TextView titleView,
      @NonNull TextView totalElements) {
    this.rootView = rootView;
    this.puller = puller;
    this.bottomSheetRoot = bottomSheetRoot;
    this.applyButton = applyButton;
    this.starsShowcaseFilterCurrency = currencyDropdown;
    this.currencyLabel = currencyLabel;
    this.currencyLayout = currencyLayout;
    this.priceDash = priceDash;
    this.priceLabel = priceLabel;
    this.starsShowcaseFilterPriceRangeEnd = priceRangeEnd;
    this.priceRangeEndLayout = priceRangeEndLayout;
    this.starsShowcaseFilterPriceRangeStart = priceRangeStart;
    this.priceRangeStartLayout = priceRangeStartLayout;
    this.resetButton = resetButton;
    this.starsShowcaseFilterSort = sortDropdown;
    this.sortLabel = sortLabel;
    this.sortLayout = sortLayout;
    this.titleView = titleView;
    this.totalElements = totalElements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   * Passing false to inflate lets the parent supply layout params without attaching the view
   * twice.
   */
  @NonNull
  public static StarsShowcaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stars_showcase_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarsShowcaseBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. A layout lacking several views
      // therefore reports only the earliest one, here puller before any filter view.
      id = R.id.puller;
      ImageView puller = ViewBindings.findChildView(rootView, id);
      if (puller == null) {
        break missingId;
      }

      // This cast comes after the puller lookup but before the rest. A root that is not a
      // ConstraintLayout throws ClassCastException as soon as puller is found, before
      // stars_showcase_filter_apply and later IDs are checked.
      ConstraintLayout bottomSheetRoot = (ConstraintLayout) rootView;

      id = R.id.stars_showcase_filter_apply;
      MaterialButton applyButton = ViewBindings.findChildView(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.stars_showcase_filter_currency;
      AutoCompleteTextView currencyDropdown = ViewBindings.findChildView(rootView, id);
      if (currencyDropdown == null) {
        break missingId;
      }

      id = R.id.stars_showcase_filter_currency_label;
      TextView currencyLabel = ViewBindings.findChildView(rootView, id);
      if (currencyLabel == null) {
        break missingId;
      }

      id = R.id.stars_showcase_filter_currency_layout;
      TextInputLayout currencyLayout = ViewBindings.findChildView(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.stars_showcase_filter_price_dash;
      View priceDash = ViewBindings.findChildView(rootView, id);
      if (priceDash == null) {
        break missingId;
      }

      id = R.id.stars_showcase_filter_price_label;
      TextView priceLabel = ViewBindings.findChildView(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.stars_showcase_filter_price_range_end;
      TextInputEditText priceRangeEnd = ViewBindings.findChildView(rootView, id);
      if (priceRangeEnd == null) {
        break missingId;
      }

      id = R.id.stars_showcase_filter_price_range_end_layout;
      TextInputLayout priceRangeEndLayout = ViewBindings.findChildView(rootView, id);
      if (priceRangeEndLayout == null) {
        break missingId;
      }

      id = R.id.stars_showcase_filter_price_range_start;
      TextInputEditText priceRangeStart = ViewBindings.findChildView(rootView, id);
      if (priceRangeStart == null) {
        break missingId;
      }

      id = R.id.stars_showcase_filter_price_range_start_layout;
      TextInputLayout priceRangeStartLayout = ViewBindings.findChildView(rootView, id);
      if (priceRangeStartLayout == null) {
        break missingId;
      }

      id = R.id.stars_showcase_filter_reset;
      TextView resetButton = ViewBindings.findChildView(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.stars_showcase_filter_sort;
      AutoCompleteTextView sortDropdown = ViewBindings.findChildView(rootView, id);
      if (sortDropdown == null) {
        break missingId;
      }

      id = R.id.stars_showcase_filter_sort_label;
      TextView sortLabel = ViewBindings.findChildView(rootView, id);
      if (sortLabel == null) {
        break missingId;
      }

      id = R.id.stars_showcase_filter_sort_layout;
      TextInputLayout sortLayout = ViewBindings.findChildView(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.stars_showcase_filter_title;
      TextView titleView = ViewBindings.findChildView(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.stars_showcase_filter_total_elements;
      TextView totalElements = ViewBindings.findChildView(rootView, id);
      if (totalElements == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and bottomSheetRoot are one object.
      return new StarsShowcaseBottomSheetBinding((ConstraintLayout) rootView, puller,
          bottomSheetRoot, applyButton, currencyDropdown, currencyLabel, currencyLayout, priceDash,
          priceLabel, priceRangeEnd, priceRangeEndLayout, priceRangeStart, priceRangeStartLayout,
          resetButton, sortDropdown, sortLabel, sortLayout, titleView, totalElements);
    }
    // id still holds the ID of the failing lookup. For instance, without
    // stars_showcase_filter_sort_label, the message ends with that resource's full name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
