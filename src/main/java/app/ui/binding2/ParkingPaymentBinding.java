/*
 * Maps an already-inflated parking payment screen, whose root is a ScrollView, to typed fields.
 * bind looks up ten required children by id in a fixed order: buttons, header and message texts, a
 * cheque view, a balance card, a radio group and two option buttons. It stops at the first one
 * missing and throws with its resource name; otherwise it passes them all to a private
 * constructor. No inflate method is present, so the caller supplies the view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalderia.common.assets.widgets.SubTextRadioButton;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.balance.BalanceCard;
import com.zalderia.ui.widgets.cheque.ParkingCheque;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParkingPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button closePaymentButton;

  @NonNull
  public final ImageView iconTicketImage;

  /**
   * Filled from the view with id parking_cheque.
   */
  @NonNull
  public final ParkingCheque cheque;

  @NonNull
  public final MaterialButton parkingPayButton;

  @NonNull
  public final TextView parkingPaymentHeader;

  /**
   * Looked up directly by id, independently of the radio group, so binding does not check which
   * group contains it.
   */
  @NonNull
  public final SubTextRadioButton parkingPaymentTypeBonuses;

  @NonNull
  public final RadioGroup parkingPaymentTypeRadioGroup;

  /**
   * Filled from the view with id parking_payment_type_stars.
   */
  @NonNull
  public final SubTextRadioButton starsOption;

  @NonNull
  public final TextView ticketAvailabilityMessageText;

  @NonNull
  public final BalanceCard widgetBonuses;

  /**
   * Two parameters are SubTextRadioButton and three are TextView, so their order must match the
   * call in bind or fields would swap views without a compile error.
   */
  private ParkingPaymentBinding(@NonNull final ScrollView rootView,
      @NonNull final Button closePaymentButton, @NonNull final ImageView iconTicketImage,
      @NonNull final ParkingCheque parkingCheque, @NonNull final MaterialButton parkingPayButton,
      @NonNull final TextView parkingPaymentHeader,
      @NonNull final SubTextRadioButton parkingPaymentTypeBonuses,
      @NonNull final RadioGroup parkingPaymentTypeRadioGroup,
      @NonNull final SubTextRadioButton parkingPaymentTypeStars,
      @NonNull final TextView ticketAvailabilityMessageText,
      @NonNull final BalanceCard widgetBonuses) {
    this.rootView = rootView;
    this.closePaymentButton = closePaymentButton;
    this.iconTicketImage = iconTicketImage;
    this.cheque = parkingCheque;
    this.parkingPayButton = parkingPayButton;
    this.parkingPaymentHeader = parkingPaymentHeader;
    this.parkingPaymentTypeBonuses = parkingPaymentTypeBonuses;
    this.parkingPaymentTypeRadioGroup = parkingPaymentTypeRadioGroup;
    this.starsOption = parkingPaymentTypeStars;
    this.ticketAvailabilityMessageText = ticketAvailabilityMessageText;
    this.widgetBonuses = widgetBonuses;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingPaymentBinding bind(@NonNull View rootView) {
    // Remains set to the id being looked up, so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.close_payment_button;
      // Cast to plain Button, so any Button subclass with this id is accepted.
      Button closePaymentButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (closePaymentButton == null) {
        break missingId;
      }

      id = R.id.icon_ticket_image;
      ImageView iconTicketImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTicketImage == null) {
        break missingId;
      }

      id = R.id.parking_cheque;
      ParkingCheque parkingCheque = (ParkingCheque) ViewBindings.findChildViewById(rootView, id);
      if (parkingCheque == null) {
        break missingId;
      }

      id = R.id.parking_pay_button;
      MaterialButton parkingPayButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (parkingPayButton == null) {
        break missingId;
      }

      id = R.id.parking_payment_header;
      TextView parkingPaymentHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parkingPaymentHeader == null) {
        break missingId;
      }

      id = R.id.parking_payment_type_bonuses;
      SubTextRadioButton parkingPaymentTypeBonuses = (SubTextRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (parkingPaymentTypeBonuses == null) {
        break missingId;
      }

      id = R.id.parking_payment_type_radio_group;
      RadioGroup parkingPaymentTypeRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (parkingPaymentTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.parking_payment_type_stars;
      SubTextRadioButton parkingPaymentTypeStars = (SubTextRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (parkingPaymentTypeStars == null) {
        break missingId;
      }

      id = R.id.ticket_availability_message_text;
      TextView ticketAvailabilityMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketAvailabilityMessageText == null) {
        break missingId;
      }

      id = R.id.widgetBonuses;
      BalanceCard widgetBonuses = (BalanceCard) ViewBindings.findChildViewById(rootView, id);
      if (widgetBonuses == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ScrollView.
      return new ParkingPaymentBinding((ScrollView) rootView, closePaymentButton, iconTicketImage,
          parkingCheque, parkingPayButton, parkingPaymentHeader, parkingPaymentTypeBonuses,
          parkingPaymentTypeRadioGroup, parkingPaymentTypeStars, ticketAvailabilityMessageText,
          widgetBonuses);
    }
    // Example: if every lookup up to parking_payment_type_radio_group succeeds and
    // parking_payment_type_stars fails, id holds R.id.parking_payment_type_stars here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
