/*
 * Binds a parking promotion screen under a ScrollView root: a banner image, a shadowed card, three
 * text views and a scan button. bind is the only factory here, so the caller supplies an inflated
 * root. The six child ids are resolved in order. Binding either completes with every field set or
 * throws with the first id it could not find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.loopeer.shadow.ShadowView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParkingBannerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ShadowView parkingCard;

  @NonNull
  public final TextView firstTwoHoursText;

  @NonNull
  public final TextView nextHoursText;

  @NonNull
  public final TextView qrCodeText;

  @NonNull
  public final MaterialButton scanButton;

  private ParkingBannerBinding(@NonNull ScrollView rootView, @NonNull ImageView bannerImage,
      @NonNull ShadowView parkingCard, @NonNull TextView firstTwoHoursText,
      @NonNull TextView nextHoursText, @NonNull TextView qrCodeText,
      @NonNull MaterialButton scanButton) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.parkingCard = parkingCard;
    this.firstTwoHoursText = firstTwoHoursText;
    this.nextHoursText = nextHoursText;
    this.qrCodeText = qrCodeText;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The root must be a ViewGroup for the child search to find anything, and it must be a
   * ScrollView for the cast before construction to succeed.
   */
  @NonNull
  public static ParkingBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Any lookup that returns null breaks to the throw after the block, which leaves id set to the
    // failing id.
    missingId: {
      id = R.id.parking_banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.parking_card;
      ShadowView parkingCard = ViewBindings.findChildViewById(rootView, id);
      if (parkingCard == null) {
        break missingId;
      }

      id = R.id.parking_first_two_hours_text;
      TextView firstTwoHoursText = ViewBindings.findChildViewById(rootView, id);
      if (firstTwoHoursText == null) {
        break missingId;
      }

      id = R.id.parking_next_hours_text;
      TextView nextHoursText = ViewBindings.findChildViewById(rootView, id);
      if (nextHoursText == null) {
        break missingId;
      }

      id = R.id.parking_qr_code_text;
      TextView qrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeText == null) {
        break missingId;
      }

      id = R.id.parking_scan_button;
      MaterialButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // The cast happens only after all six views are found. So a missing child is reported as a
      // NullPointerException even when the root also has the wrong type.
      return new ParkingBannerBinding((ScrollView) rootView, bannerImage, parkingCard,
          firstTwoHoursText, nextHoursText, qrCodeText, scanButton);
    }
    // For example, if the next-hours text and the scan button are both absent, only the next-hours
    // id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
