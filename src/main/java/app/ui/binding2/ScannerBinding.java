/*
 * Gathers the seven views of a camera scanner screen rooted at a ConstraintLayout: a CameraX
 * PreviewView, a mask image, back and flash icons, a SegmentedLoader, a title and a message text.
 * bind looks them up in a fixed order, stops at the first missing ID and throws naming it.
 * Otherwise it casts the root and builds the binding. Each field is final and set once in the
 * constructor, so the view references never change after bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scannerDontRead;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView scannerIconFlash;

  /**
   * SegmentedLoader comes from a shared widgets package; the cast in bind fails if the view under
   * scanner_loader is of another class.
   */
  @NonNull
  public final SegmentedLoader scannerLoader;

  @NonNull
  public final ImageView mask;

  /**
   * A CameraX PreviewView; the binding only holds the reference and does nothing with the camera
   * itself.
   */
  @NonNull
  public final PreviewView scannerPreview;

  @NonNull
  public final TextView title;

  private ScannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dontReadText,
      @NonNull ImageView iconBack, @NonNull ImageView iconFlash, @NonNull SegmentedLoader loader,
      @NonNull ImageView mask, @NonNull PreviewView preview, @NonNull TextView title) {
    this.rootView = rootView;
    this.scannerDontRead = dontReadText;
    this.iconBack = iconBack;
    this.scannerIconFlash = iconFlash;
    this.scannerLoader = loader;
    this.mask = mask;
    this.scannerPreview = preview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerBinding bind(@NonNull View rootView) {
    int id;
    // Seven guarded lookups share this block. The id variable is overwritten before each one, so
    // whichever check breaks leaves its own ID for the message.
    missingId: {
      id = R.id.scanner_dont_read;
      TextView dontReadText = (TextView) ViewBindings.findChildViewById(rootView, R.id.scanner_dont_read);
      if (dontReadText == null) {
        break missingId;
      }

      id = R.id.scanner_icon_back;
      ImageView iconBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.scanner_icon_back);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.scanner_icon_flash;
      ImageView iconFlash = (ImageView) ViewBindings.findChildViewById(rootView, R.id.scanner_icon_flash);
      if (iconFlash == null) {
        break missingId;
      }

      id = R.id.scanner_loader;
      SegmentedLoader loader = (SegmentedLoader) ViewBindings.findChildViewById(rootView, R.id.scanner_loader);
      if (loader == null) {
        break missingId;
      }

      id = R.id.scanner_mask;
      ImageView mask = (ImageView) ViewBindings.findChildViewById(rootView, R.id.scanner_mask);
      if (mask == null) {
        break missingId;
      }

      id = R.id.scanner_preview;
      // The PreviewView is searched for like the other children; if it is missing, scanner_title
      // is never looked up.
      PreviewView preview = (PreviewView) ViewBindings.findChildViewById(rootView, R.id.scanner_preview);
      if (preview == null) {
        break missingId;
      }

      id = R.id.scanner_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.scanner_title);
      if (title == null) {
        break missingId;
      }

      return new ScannerBinding((ConstraintLayout) rootView, dontReadText, iconBack, iconFlash,
          loader, mask, preview, title);
    }
    // Example: if every view but scanner_mask exists, the block breaks at the mask check with id
    // set to scanner_mask, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
