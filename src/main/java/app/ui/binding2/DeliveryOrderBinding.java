/*
 * Holds typed references to the views of a delivery order screen whose outer view is a ScrollView,
 * so callers reach each widget through a field instead of repeated ID lookups. The static bind
 * method is the only way to get an instance. It searches an already inflated hierarchy for every
 * required ID in a fixed order, then either passes all the found views to the private constructor
 * or throws, naming the first absent ID. The constructor only stores the references, and getRoot
 * hands back the ScrollView that was bound. No inflation happens here, and an instance holds
 * strong references to the views, so keeping it keeps the whole hierarchy reachable.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.common.assets.widgets.TextInputLayoutWithRightAlignError;
import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.payments.PaymentsPicker;
import com.zalderia.ui.widgets.payments.PriceButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can treat it like any other binding through getRoot.
 * Every public field is final and marked non-null, and bind makes that hold by never constructing
 * an instance while any view is missing.
 */
public final class DeliveryOrderBinding implements ViewBinding {
  /**
   * The view passed to bind, stored after bind casts it to ScrollView; it is private and exposed
   * only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView deliveryOrderAddress;

  /**
   * A ConstraintLayout Group; changing its visibility applies to the views it references in the
   * layout, not only to the group object itself.
   */
  @NonNull
  public final Group deliveryOrderAddressDetailsGroup;

  @NonNull
  public final TextView deliveryOrderAddressTitle;

  @NonNull
  public final RecyclerView deliveryOrderAddressesRecycler;

  /**
   * A Barrier is a virtual layout helper, but it is still required here, so removing it from the
   * layout makes bind throw even if no caller uses this field.
   */
  @NonNull
  public final Barrier deliveryOrderBarrier;

  @NonNull
  public final TextView deliveryOrderChangeLocation;

  @NonNull
  public final ChipGroup deliveryOrderChipDate;

  @NonNull
  public final ChipGroup deliveryOrderChipTime;

  /**
   * Bound separately from deliveryOrderChipDate, so the scroll wrapper and the chip group are each
   * checked on their own and either one can be the ID reported as missing.
   */
  @NonNull
  public final HorizontalScrollView deliveryOrderChipsScrollViewDate;

  @NonNull
  public final HorizontalScrollView deliveryOrderChipsScrollViewTime;

  @NonNull
  public final TextInputLayout deliveryOrderCommentLayout;

  @NonNull
  public final TextInputEditText deliveryOrderCommentText;

  @NonNull
  public final LinearLayout deliveryOrderContentPersonCounter;

  @NonNull
  public final TextView deliveryOrderDateTimeTitle;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup; the two other
   * dividers work the same way.
   */
  @NonNull
  public final View deliveryOrderDividerAddress;

  @NonNull
  public final View deliveryOrderDividerInfo;

  @NonNull
  public final View deliveryOrderDividerPayment;

  /**
   * Declared as the custom TextInputLayoutWithRightAlignError, while the comment and floor layouts
   * use the plain TextInputLayout. If the layout XML changes the class for one of these IDs, the
   * matching field type must change too, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputLayoutWithRightAlignError deliveryOrderEmailContainer;

  @NonNull
  public final TextInputEditText deliveryOrderEmailText;

  @NonNull
  public final TextInputLayoutWithRightAlignError deliveryOrderEntranceLayout;

  @NonNull
  public final TextInputEditText deliveryOrderEntranceText;

  @NonNull
  public final TextInputLayoutWithRightAlignError deliveryOrderFlatLayout;

  @NonNull
  public final TextInputEditText deliveryOrderFlatText;

  @NonNull
  public final TextInputLayout deliveryOrderFloorLayout;

  @NonNull
  public final TextInputEditText deliveryOrderFloorText;

  @NonNull
  public final TextView deliveryOrderGoodAmount;

  @NonNull
  public final MaterialButton deliveryOrderGoodMinusButton;

  @NonNull
  public final MaterialButton deliveryOrderGoodPlusButton;

  @NonNull
  public final ImageView deliveryOrderIcLocation;

  @NonNull
  public final LinearLayout deliveryOrderLabelLocation;

  @NonNull
  public final TextView deliveryOrderLabelTitleLocation;

  @NonNull
  public final SegmentedLoader deliveryOrderLoader;

  @NonNull
  public final TextInputLayoutWithRightAlignError deliveryOrderNameContainer;

  @NonNull
  public final TextInputEditText deliveryOrderNameText;

  @NonNull
  public final PriceButton deliveryOrderPayButton;

  @NonNull
  public final PaymentsPicker deliveryOrderPaymentsWidget;

  @NonNull
  public final TextInputLayoutWithRightAlignError deliveryOrderPhoneContainer;

  @NonNull
  public final TextInputEditText deliveryOrderPhoneText;

  @NonNull
  public final TextView deliveryOrderRecipientTitle;

  /**
   * A ConstraintLayout found by ID below the ScrollView; it is a separate object from rootView,
   * which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout deliveryOrderRoot;

  @NonNull
  public final TextInputLayoutWithRightAlignError deliveryOrderTableContainer;

  @NonNull
  public final TextInputEditText deliveryOrderTableText;

  @NonNull
  public final TextView deliveryOrderTitleCountPerson;

  @NonNull
  public final ImageView deliveryOrderToolbarIconBack;

  @NonNull
  public final TextView deliveryOrderToolbarTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The parameter
   * order must match the argument order at the return in bind exactly. Many neighbours share a
   * type, such as TextView or TextInputEditText pairs, so swapping two of them would still compile
   * and would wire the wrong view to a field.
   */
  private DeliveryOrderBinding(@NonNull ScrollView rootView,
      @NonNull TextView deliveryOrderAddress, @NonNull Group deliveryOrderAddressDetailsGroup,
      @NonNull TextView deliveryOrderAddressTitle,
      @NonNull RecyclerView deliveryOrderAddressesRecycler, @NonNull Barrier deliveryOrderBarrier,
      @NonNull TextView deliveryOrderChangeLocation, @NonNull ChipGroup deliveryOrderChipDate,
      @NonNull ChipGroup deliveryOrderChipTime,
      @NonNull HorizontalScrollView deliveryOrderChipsScrollViewDate,
      @NonNull HorizontalScrollView deliveryOrderChipsScrollViewTime,
      @NonNull TextInputLayout deliveryOrderCommentLayout,
      @NonNull TextInputEditText deliveryOrderCommentText,
      @NonNull LinearLayout deliveryOrderContentPersonCounter,
      @NonNull TextView deliveryOrderDateTimeTitle, @NonNull View deliveryOrderDividerAddress,
      @NonNull View deliveryOrderDividerInfo, @NonNull View deliveryOrderDividerPayment,
      @NonNull TextInputLayoutWithRightAlignError deliveryOrderEmailContainer,
      @NonNull TextInputEditText deliveryOrderEmailText,
      @NonNull TextInputLayoutWithRightAlignError deliveryOrderEntranceLayout,
      @NonNull TextInputEditText deliveryOrderEntranceText,
      @NonNull TextInputLayoutWithRightAlignError deliveryOrderFlatLayout,
      @NonNull TextInputEditText deliveryOrderFlatText,
      @NonNull TextInputLayout deliveryOrderFloorLayout,
      @NonNull TextInputEditText deliveryOrderFloorText, @NonNull TextView deliveryOrderGoodAmount,
      @NonNull MaterialButton deliveryOrderGoodMinusButton,
      @NonNull MaterialButton deliveryOrderGoodPlusButton, @NonNull ImageView deliveryOrderIcLocation,
      @NonNull LinearLayout deliveryOrderLabelLocation,
      @NonNull TextView deliveryOrderLabelTitleLocation, @NonNull SegmentedLoader deliveryOrderLoader,
      @NonNull TextInputLayoutWithRightAlignError deliveryOrderNameContainer,
      @NonNull TextInputEditText deliveryOrderNameText, @NonNull PriceButton deliveryOrderPayButton,
      @NonNull PaymentsPicker deliveryOrderPaymentsWidget,
      @NonNull TextInputLayoutWithRightAlignError deliveryOrderPhoneContainer,
      @NonNull TextInputEditText deliveryOrderPhoneText,
      @NonNull TextView deliveryOrderRecipientTitle, @NonNull ConstraintLayout deliveryOrderRoot,
      @NonNull TextInputLayoutWithRightAlignError deliveryOrderTableContainer,
      @NonNull TextInputEditText deliveryOrderTableText,
      @NonNull TextView deliveryOrderTitleCountPerson, @NonNull ImageView deliveryOrderToolbarIconBack,
      @NonNull TextView deliveryOrderToolbarTitle) {
    // Plain reference assignments with no copying or checks; the NonNull annotations do not
    // enforce anything at runtime and only document what bind has already verified.
    this.rootView = rootView;
    this.deliveryOrderAddress = deliveryOrderAddress;
    this.deliveryOrderAddressDetailsGroup = deliveryOrderAddressDetailsGroup;
    this.deliveryOrderAddressTitle = deliveryOrderAddressTitle;
    this.deliveryOrderAddressesRecycler = deliveryOrderAddressesRecycler;
    this.deliveryOrderBarrier = deliveryOrderBarrier;
    this.deliveryOrderChangeLocation = deliveryOrderChangeLocation;
    this.deliveryOrderChipDate = deliveryOrderChipDate;
    this.deliveryOrderChipTime = deliveryOrderChipTime;
    this.deliveryOrderChipsScrollViewDate = deliveryOrderChipsScrollViewDate;
    this.deliveryOrderChipsScrollViewTime = deliveryOrderChipsScrollViewTime;
    this.deliveryOrderCommentLayout = deliveryOrderCommentLayout;
    this.deliveryOrderCommentText = deliveryOrderCommentText;
    this.deliveryOrderContentPersonCounter = deliveryOrderContentPersonCounter;
    this.deliveryOrderDateTimeTitle = deliveryOrderDateTimeTitle;
    this.deliveryOrderDividerAddress = deliveryOrderDividerAddress;
    this.deliveryOrderDividerInfo = deliveryOrderDividerInfo;
    this.deliveryOrderDividerPayment = deliveryOrderDividerPayment;
    this.deliveryOrderEmailContainer = deliveryOrderEmailContainer;
    this.deliveryOrderEmailText = deliveryOrderEmailText;
    this.deliveryOrderEntranceLayout = deliveryOrderEntranceLayout;
    this.deliveryOrderEntranceText = deliveryOrderEntranceText;
    this.deliveryOrderFlatLayout = deliveryOrderFlatLayout;
    this.deliveryOrderFlatText = deliveryOrderFlatText;
    this.deliveryOrderFloorLayout = deliveryOrderFloorLayout;
    this.deliveryOrderFloorText = deliveryOrderFloorText;
    this.deliveryOrderGoodAmount = deliveryOrderGoodAmount;
    this.deliveryOrderGoodMinusButton = deliveryOrderGoodMinusButton;
    this.deliveryOrderGoodPlusButton = deliveryOrderGoodPlusButton;
    this.deliveryOrderIcLocation = deliveryOrderIcLocation;
    this.deliveryOrderLabelLocation = deliveryOrderLabelLocation;
    this.deliveryOrderLabelTitleLocation = deliveryOrderLabelTitleLocation;
    this.deliveryOrderLoader = deliveryOrderLoader;
    this.deliveryOrderNameContainer = deliveryOrderNameContainer;
    this.deliveryOrderNameText = deliveryOrderNameText;
    this.deliveryOrderPayButton = deliveryOrderPayButton;
    this.deliveryOrderPaymentsWidget = deliveryOrderPaymentsWidget;
    this.deliveryOrderPhoneContainer = deliveryOrderPhoneContainer;
    this.deliveryOrderPhoneText = deliveryOrderPhoneText;
    this.deliveryOrderRecipientTitle = deliveryOrderRecipientTitle;
    this.deliveryOrderRoot = deliveryOrderRoot;
    this.deliveryOrderTableContainer = deliveryOrderTableContainer;
    this.deliveryOrderTableText = deliveryOrderTableText;
    this.deliveryOrderTitleCountPerson = deliveryOrderTitleCountPerson;
    this.deliveryOrderToolbarIconBack = deliveryOrderToolbarIconBack;
    this.deliveryOrderToolbarTitle = deliveryOrderToolbarTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the stored ScrollView without any lookup, so repeated calls are cheap and always
    // give the same instance; this is the outer view, not the ConstraintLayout held in
    // deliveryOrderRoot.
    return rootView;
  }

  /**
   * The view passed in must already be inflated from the matching layout and must be a ScrollView;
   * nothing is inflated or attached here. Each ID runs its own search, so the cost grows with the
   * size of the hierarchy. A missing ID raises NullPointerException, a view of the wrong class
   * under a known ID raises ClassCastException at its assignment, and a root that is not a
   * ScrollView raises ClassCastException at the final cast.
   */
  @NonNull
  public static DeliveryOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block used as a structured jump: any break missingId skips the return and lands on
    // the error path below, with id still holding the ID that failed. The String declared after
    // the block reuses the label's name, which Java allows because labels and variables are
    // separate namespaces.
    missingId: {
      // Assigning id before each lookup is what keeps the error message accurate. A new lookup
      // added without first updating id would report the previous ID when it fails.
      id = R.id.delivery_order_address;
      // Searches the children of rootView, so a match on rootView's own ID is not found here. The
      // generic return is cast to TextView at this assignment, which is where a wrong view class
      // would fail.
      TextView deliveryOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderAddress == null) {
        break missingId;
      }

      id = R.id.delivery_order_address_details_group;
      Group deliveryOrderAddressDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderAddressDetailsGroup == null) {
        break missingId;
      }

      id = R.id.delivery_order_address_title;
      TextView deliveryOrderAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderAddressTitle == null) {
        break missingId;
      }

      id = R.id.delivery_order_addresses_recycler;
      RecyclerView deliveryOrderAddressesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderAddressesRecycler == null) {
        break missingId;
      }

      id = R.id.delivery_order_barrier;
      Barrier deliveryOrderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderBarrier == null) {
        break missingId;
      }

      id = R.id.delivery_order_change_location;
      TextView deliveryOrderChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderChangeLocation == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID, so when several views are missing, the reported
      // one is the first in this sequence. For example, a layout lacking both
      // delivery_order_chip_time and delivery_order_loader reports the chip_time ID.
      id = R.id.delivery_order_chip_date;
      ChipGroup deliveryOrderChipDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderChipDate == null) {
        break missingId;
      }

      id = R.id.delivery_order_chip_time;
      ChipGroup deliveryOrderChipTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderChipTime == null) {
        break missingId;
      }

      id = R.id.delivery_order_chips_scroll_view_date;
      HorizontalScrollView deliveryOrderChipsScrollViewDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderChipsScrollViewDate == null) {
        break missingId;
      }

      id = R.id.delivery_order_chips_scroll_view_time;
      HorizontalScrollView deliveryOrderChipsScrollViewTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderChipsScrollViewTime == null) {
        break missingId;
      }

      id = R.id.delivery_order_comment_layout;
      TextInputLayout deliveryOrderCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderCommentLayout == null) {
        break missingId;
      }

      id = R.id.delivery_order_comment_text;
      TextInputEditText deliveryOrderCommentText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderCommentText == null) {
        break missingId;
      }

      id = R.id.delivery_order_content_person_counter;
      LinearLayout deliveryOrderContentPersonCounter = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderContentPersonCounter == null) {
        break missingId;
      }

      id = R.id.delivery_order_date_time_title;
      TextView deliveryOrderDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.delivery_order_divider_address;
      View deliveryOrderDividerAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderDividerAddress == null) {
        break missingId;
      }

      id = R.id.delivery_order_divider_info;
      View deliveryOrderDividerInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderDividerInfo == null) {
        break missingId;
      }

      id = R.id.delivery_order_divider_payment;
      View deliveryOrderDividerPayment = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderDividerPayment == null) {
        break missingId;
      }

      id = R.id.delivery_order_email_container;
      TextInputLayoutWithRightAlignError deliveryOrderEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderEmailContainer == null) {
        break missingId;
      }

      id = R.id.delivery_order_email_text;
      TextInputEditText deliveryOrderEmailText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderEmailText == null) {
        break missingId;
      }

      id = R.id.delivery_order_entrance_layout;
      TextInputLayoutWithRightAlignError deliveryOrderEntranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderEntranceLayout == null) {
        break missingId;
      }

      id = R.id.delivery_order_entrance_text;
      TextInputEditText deliveryOrderEntranceText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderEntranceText == null) {
        break missingId;
      }

      id = R.id.delivery_order_flat_layout;
      TextInputLayoutWithRightAlignError deliveryOrderFlatLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderFlatLayout == null) {
        break missingId;
      }

      id = R.id.delivery_order_flat_text;
      TextInputEditText deliveryOrderFlatText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderFlatText == null) {
        break missingId;
      }

      id = R.id.delivery_order_floor_layout;
      TextInputLayout deliveryOrderFloorLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderFloorLayout == null) {
        break missingId;
      }

      id = R.id.delivery_order_floor_text;
      TextInputEditText deliveryOrderFloorText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderFloorText == null) {
        break missingId;
      }

      id = R.id.delivery_order_good_amount;
      TextView deliveryOrderGoodAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderGoodAmount == null) {
        break missingId;
      }

      id = R.id.delivery_order_good_minus_button;
      MaterialButton deliveryOrderGoodMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderGoodMinusButton == null) {
        break missingId;
      }

      id = R.id.delivery_order_good_plus_button;
      MaterialButton deliveryOrderGoodPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderGoodPlusButton == null) {
        break missingId;
      }

      id = R.id.delivery_order_ic_location;
      ImageView deliveryOrderIcLocation = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderIcLocation == null) {
        break missingId;
      }

      id = R.id.delivery_order_label_location;
      LinearLayout deliveryOrderLabelLocation = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderLabelLocation == null) {
        break missingId;
      }

      id = R.id.delivery_order_label_title_location;
      TextView deliveryOrderLabelTitleLocation = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderLabelTitleLocation == null) {
        break missingId;
      }

      // Required like every other view, so a layout without the loader makes binding fail as a
      // whole; a binding with this field absent is never produced.
      id = R.id.delivery_order_loader;
      SegmentedLoader deliveryOrderLoader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderLoader == null) {
        break missingId;
      }

      id = R.id.delivery_order_name_container;
      TextInputLayoutWithRightAlignError deliveryOrderNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderNameContainer == null) {
        break missingId;
      }

      id = R.id.delivery_order_name_text;
      TextInputEditText deliveryOrderNameText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderNameText == null) {
        break missingId;
      }

      id = R.id.delivery_order_pay_button;
      PriceButton deliveryOrderPayButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderPayButton == null) {
        break missingId;
      }

      id = R.id.delivery_order_payments_widget;
      PaymentsPicker deliveryOrderPaymentsWidget = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderPaymentsWidget == null) {
        break missingId;
      }

      id = R.id.delivery_order_phone_container;
      TextInputLayoutWithRightAlignError deliveryOrderPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderPhoneContainer == null) {
        break missingId;
      }

      id = R.id.delivery_order_phone_text;
      TextInputEditText deliveryOrderPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderPhoneText == null) {
        break missingId;
      }

      id = R.id.delivery_order_recipient_title;
      TextView deliveryOrderRecipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderRecipientTitle == null) {
        break missingId;
      }

      // Because the search covers only descendants, delivery_order_root must belong to a view
      // inside the ScrollView and cannot be the ScrollView's own ID; the outer view arrives
      // separately through the rootView parameter.
      id = R.id.delivery_order_root;
      ConstraintLayout deliveryOrderRoot = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderRoot == null) {
        break missingId;
      }

      id = R.id.delivery_order_table_container;
      TextInputLayoutWithRightAlignError deliveryOrderTableContainer = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderTableContainer == null) {
        break missingId;
      }

      id = R.id.delivery_order_table_text;
      TextInputEditText deliveryOrderTableText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderTableText == null) {
        break missingId;
      }

      id = R.id.delivery_order_title_count_person;
      TextView deliveryOrderTitleCountPerson = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderTitleCountPerson == null) {
        break missingId;
      }

      id = R.id.delivery_order_toolbar_icon_back;
      ImageView deliveryOrderToolbarIconBack = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderToolbarIconBack == null) {
        break missingId;
      }

      // The last lookup; getting past this check means every required ID was found with a type the
      // assignments accepted.
      id = R.id.delivery_order_toolbar_title;
      TextView deliveryOrderToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOrderToolbarTitle == null) {
        break missingId;
      }

      // The cast to ScrollView comes only after all lookups, so a wrong root type shows up as
      // ClassCastException rather than as the missing-ID message. The arguments follow the
      // constructor's parameter order one for one.
      return new DeliveryOrderBinding((ScrollView) rootView, deliveryOrderAddress,
          deliveryOrderAddressDetailsGroup, deliveryOrderAddressTitle, deliveryOrderAddressesRecycler,
          deliveryOrderBarrier, deliveryOrderChangeLocation, deliveryOrderChipDate,
          deliveryOrderChipTime, deliveryOrderChipsScrollViewDate, deliveryOrderChipsScrollViewTime,
          deliveryOrderCommentLayout, deliveryOrderCommentText, deliveryOrderContentPersonCounter,
          deliveryOrderDateTimeTitle, deliveryOrderDividerAddress, deliveryOrderDividerInfo,
          deliveryOrderDividerPayment, deliveryOrderEmailContainer, deliveryOrderEmailText,
          deliveryOrderEntranceLayout, deliveryOrderEntranceText, deliveryOrderFlatLayout,
          deliveryOrderFlatText, deliveryOrderFloorLayout, deliveryOrderFloorText,
          deliveryOrderGoodAmount, deliveryOrderGoodMinusButton, deliveryOrderGoodPlusButton,
          deliveryOrderIcLocation, deliveryOrderLabelLocation, deliveryOrderLabelTitleLocation,
          deliveryOrderLoader, deliveryOrderNameContainer, deliveryOrderNameText,
          deliveryOrderPayButton, deliveryOrderPaymentsWidget, deliveryOrderPhoneContainer,
          deliveryOrderPhoneText, deliveryOrderRecipientTitle, deliveryOrderRoot,
          deliveryOrderTableContainer, deliveryOrderTableText, deliveryOrderTitleCountPerson,
          deliveryOrderToolbarIconBack, deliveryOrderToolbarTitle);
    }
    // Reached only through a break, so id holds the ID that failed. getResourceName gives a
    // package:type/entry string, so a missing loader yields a name ending in
    // id/delivery_order_loader. It throws Resources.NotFoundException instead if the ID is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the crash names the
    // absent view; bind never returns null and has no path that returns a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
