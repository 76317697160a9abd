/*
 * Binds a banner card rooted in a FrameLayout with thirteen required children. These are a
 * background image, two ConstraintLayout forms (full and hidden), three Guidelines, an image,
 * texts, an auth button, a catalog action text and two plain divider Views. inflate builds the
 * view and delegates to bind. bind looks up each child under the root by id in declaration order.
 * It either returns a binding holding all of them or throws with the name of the first id it could
 * not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.zalderia.patriot.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding for layout/layout_stars_card_banner.xml
 */
public final class StarsCardBannerBinding implements ViewBinding {

  private final FrameLayout rootView;

  /**
   * Declared as plain View, so bind accepts a view of any class with this id; it only has to
   * exist.
   */
  public final View actionDivider;

  public final ShapeableImageView cardBackgroundImage;

  public final ConstraintLayout starsBannerFullForm;

  /**
   * Guidelines are bound like any other view, so the layout must give each one its id or bind
   * fails even if no code ever reads the field.
   */
  public final Guideline starsBannerGuidelineActionH;

  public final Guideline starsBannerGuidelineHalfV;

  public final Guideline starsBannerGuidelineIconH;

  /**
   * Both this form and starsBannerFullForm must be present for bind to succeed, whatever their
   * visibility, since the lookup finds views that are gone or invisible too.
   */
  public final ConstraintLayout starsBannerHiddenForm;

  public final ImageView starsBannerImage;

  /**
   * Typed as AppCompatTextView, so a plain TextView carrying this id fails with ClassCastException
   * during bind.
   */
  public final AppCompatTextView starsBannerText;

  public final TextView starsBannerTitleHiddenForm;

  public final MaterialButton starsCardBannerActionAuth;

  public final TextView starsCardBannerActionCatalog;

  public final View widgetDivider;

  private StarsCardBannerBinding(FrameLayout rootView, View actionDivider,
      ShapeableImageView cardBackgroundImage,
      ConstraintLayout starsBannerFullForm,
      Guideline starsBannerGuidelineActionH,
      Guideline starsBannerGuidelineHalfV,
      Guideline starsBannerGuidelineIconH,
      ConstraintLayout starsBannerHiddenForm, ImageView starsBannerImage,
      AppCompatTextView starsBannerText,
      TextView starsBannerTitleHiddenForm,
      MaterialButton starsCardBannerActionAuth,
      TextView starsCardBannerActionCatalog, View widgetDivider) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.cardBackgroundImage = cardBackgroundImage;
    this.starsBannerFullForm = starsBannerFullForm;
    this.starsBannerGuidelineActionH = starsBannerGuidelineActionH;
    this.starsBannerGuidelineHalfV = starsBannerGuidelineHalfV;
    this.starsBannerGuidelineIconH = starsBannerGuidelineIconH;
    this.starsBannerHiddenForm = starsBannerHiddenForm;
    this.starsBannerImage = starsBannerImage;
    this.starsBannerText = starsBannerText;
    this.starsBannerTitleHiddenForm = starsBannerTitleHiddenForm;
    this.starsCardBannerActionAuth = starsCardBannerActionAuth;
    this.starsCardBannerActionCatalog = starsCardBannerActionCatalog;
    this.widgetDivider = widgetDivider;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent for its layout params without attaching, then attaches only on request
   * before binding.
   */
  public static StarsCardBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_stars_card_banner, parent, false);
    // A null parent with attachToParent true throws at addView, after the layout has already been
    // inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StarsCardBannerBinding bind(View rootView) {
    int id;
    missingId: {
      // First of thirteen lookups; when all are present, id ends as R.id.widget_divider and the
      // block returns before the exception code runs.
      id = R.id.action_divider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      id = R.id.card_background_image;
      ShapeableImageView cardBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBackgroundImage == null) {
        break missingId;
      }

      id = R.id.stars_banner_full_form;
      ConstraintLayout starsBannerFullForm = ViewBindings.findChildViewById(rootView, id);
      if (starsBannerFullForm == null) {
        break missingId;
      }

      id = R.id.stars_banner_guideline_action_h;
      Guideline starsBannerGuidelineActionH = ViewBindings.findChildViewById(rootView, id);
      if (starsBannerGuidelineActionH == null) {
        break missingId;
      }

      id = R.id.stars_banner_guideline_half_v;
      Guideline starsBannerGuidelineHalfV = ViewBindings.findChildViewById(rootView, id);
      if (starsBannerGuidelineHalfV == null) {
        break missingId;
      }

      id = R.id.stars_banner_guideline_icon_h;
      Guideline starsBannerGuidelineIconH = ViewBindings.findChildViewById(rootView, id);
      if (starsBannerGuidelineIconH == null) {
        break missingId;
      }

      id = R.id.stars_banner_hidden_form;
      ConstraintLayout starsBannerHiddenForm = ViewBindings.findChildViewById(rootView, id);
      if (starsBannerHiddenForm == null) {
        break missingId;
      }

      id = R.id.stars_banner_image;
      ImageView starsBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (starsBannerImage == null) {
        break missingId;
      }

      id = R.id.stars_banner_text;
      AppCompatTextView starsBannerText = ViewBindings.findChildViewById(rootView, id);
      if (starsBannerText == null) {
        break missingId;
      }

      id = R.id.stars_banner_title_hidden_form;
      TextView starsBannerTitleHiddenForm = ViewBindings.findChildViewById(rootView, id);
      if (starsBannerTitleHiddenForm == null) {
        break missingId;
      }

      id = R.id.stars_card_banner_action_auth;
      MaterialButton starsCardBannerActionAuth = ViewBindings.findChildViewById(rootView, id);
      if (starsCardBannerActionAuth == null) {
        break missingId;
      }

      id = R.id.stars_card_banner_action_catalog;
      TextView starsCardBannerActionCatalog = ViewBindings.findChildViewById(rootView, id);
      if (starsCardBannerActionCatalog == null) {
        break missingId;
      }

      id = R.id.widget_divider;
      View widgetDivider = ViewBindings.findChildViewById(rootView, id);
      if (widgetDivider == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Several neighbours share a type (three
      // Guidelines, two ConstraintLayouts, two Views), so a swap would still compile but bind the
      // wrong views.
      return new StarsCardBannerBinding((FrameLayout) rootView, actionDivider, cardBackgroundImage,
          starsBannerFullForm, starsBannerGuidelineActionH, starsBannerGuidelineHalfV,
          starsBannerGuidelineIconH, starsBannerHiddenForm, starsBannerImage, starsBannerText,
          starsBannerTitleHiddenForm, starsCardBannerActionAuth, starsCardBannerActionCatalog,
          widgetDivider);
    }
    // getResourceName gives the package:id/name form, so the message ends in id/stars_banner_image
    // when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
