/*
 * Holds typed references to the views of an authentication start screen whose root is a
 * ScrollView. The static bind method looks up eleven child views by resource id in a fixed order.
 * It wraps the fake_toolbar child in a nested ToolbarIconsBinding and passes everything to the
 * private constructor. Callers then read the public final fields and getRoot. After construction
 * the object only keeps references and does no further lookups.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalderia.patriot.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vk.id.onetap.xml.OneTap;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuthStartBinding implements ViewBinding {
  /**
   * The same view that bind received, kept private and exposed through getRoot with its ScrollView
   * type.
   */
  private final ScrollView root;

  public final TextView agreeText;

  public final MaterialCheckBox agreeCheckBox;

  public final ConstraintLayout container;

  /**
   * A nested binding built from the fake_toolbar child, not a plain view.
   */
  public final ToolbarIconsBinding fakeToolbar;

  public final TextView headerText;

  public final ImageView continueImage;

  public final ShapeableImageView logo;

  public final OneTap oneTapButton;

  public final TextInputEditText phoneInput;

  public final TextInputLayout inputContainer;

  public final TextView socialTitle;

  /**
   * Only bind calls this. The parameter order differs from the field order, and several TextView
   * parameters share a type, so swapped arguments would still compile and bind the wrong views.
   */
  private AuthStartBinding(final ScrollView root, final TextView agreeText,
      final MaterialCheckBox agreeCheckBox, final ConstraintLayout container,
      final ToolbarIconsBinding fakeToolbar, final TextView headerText,
      final ImageView continueImage, final ShapeableImageView logo,
      final OneTap oneTapButton, final TextInputEditText phoneInput,
      final TextInputLayout inputContainer, final TextView socialTitle) {
    this.root = root;
    this.agreeText = agreeText;
    this.agreeCheckBox = agreeCheckBox;
    this.container = container;
    this.fakeToolbar = fakeToolbar;
    this.headerText = headerText;
    this.continueImage = continueImage;
    this.logo = logo;
    this.oneTapButton = oneTapButton;
    this.phoneInput = phoneInput;
    this.inputContainer = inputContainer;
    this.socialTitle = socialTitle;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Every lookup must succeed or no binding is returned. id always holds the id tried last, so a
   * null result breaks out of the labeled block with that id still set, and the code after the
   * block turns it into a name for the exception. For example, if both the logo and the phone
   * input are absent, the search stops at auth_start_logo and the message names that id, because
   * phoneInput is looked up later.
   */
  public static AuthStartBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.auth_start_header;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.auth_start_input_container;
      TextInputLayout inputContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.auth_start_logo;
      ShapeableImageView logo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.auth_start_social_title;
      TextView socialTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (socialTitle == null) {
        break missingId;
      }

      id = R.id.auth_start_vk_onetap_small;
      OneTap oneTapButton = (OneTap) ViewBindings.findChildViewById(rootView, id);
      if (oneTapButton == null) {
        break missingId;
      }

      id = R.id.checkbox_registration_agree;
      MaterialCheckBox agreeCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fake_toolbar;
      // Found as a plain View and checked for null before it is wrapped, so
      // ToolbarIconsBinding.bind only ever receives a view that exists.
      View fakeToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbarView == null) {
        break missingId;
      }
      ToolbarIconsBinding fakeToolbar = ToolbarIconsBinding.bind(fakeToolbarView);

      id = R.id.image_continue;
      ImageView continueImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (continueImage == null) {
        break missingId;
      }

      id = R.id.input_text_phone;
      TextInputEditText phoneInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.text_registration_agree;
      TextView agreeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ScrollView throws
      // ClassCastException here, after all children have been found.
      return new AuthStartBinding((ScrollView) rootView, agreeText, agreeCheckBox, container,
          fakeToolbar, headerText, continueImage, logo, oneTapButton, phoneInput, inputContainer,
          socialTitle);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so the
    // message ends with something like id/auth_start_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
