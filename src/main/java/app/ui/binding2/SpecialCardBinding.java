/*
 * Gives typed access to a card layout rooted in a CoordinatorLayout. Its views include texts, a
 * logo, two icons, an activation switch, a loader, a shadow view and two ConstraintLayouts. bind
 * looks up fifteen children by id in a fixed order and casts each to its widget type. It builds
 * the binding only when none is missing; otherwise it throws a NullPointerException naming the
 * first absent id. There is no inflate method, so the view must already exist.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalderia.common.assets.widgets.loaders.SegmentedLoader;
import com.zalderia.patriot.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.loopeer.shadow.ShadowView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpecialCardBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout, because bind passes the one cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout changeActivation;

  @NonNull
  public final TextView changeActivationInfo;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView details;

  /**
   * Typed as plain View, so any widget class under specialEnabledView is accepted.
   */
  @NonNull
  public final View enabledView;

  @NonNull
  public final TextView errorDate;

  @NonNull
  public final TextView info;

  @NonNull
  public final SegmentedLoader loader;

  @NonNull
  public final ShapeableImageView logo;

  /**
   * Not found by id: this is the root itself, identical to what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ShadowView shadowChangeActivation;

  @NonNull
  public final ImageView share;

  @NonNull
  public final SwitchMaterial switchActivation;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional, with six TextView, two ImageView and two ConstraintLayout
   * parameters. Swapping any pair would still compile but attach the wrong view to a field, so
   * this order must match the call in bind.
   */
  private SpecialCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout changeActivation, @NonNull TextView changeActivationInfo,
      @NonNull ImageView close, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView description, @NonNull TextView details, @NonNull View enabledView,
      @NonNull TextView errorDate, @NonNull TextView info, @NonNull SegmentedLoader loader,
      @NonNull ShapeableImageView logo, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ShadowView shadowChangeActivation, @NonNull ImageView share,
      @NonNull SwitchMaterial switchActivation, @NonNull TextView title) {
    this.rootView = rootView;
    this.changeActivation = changeActivation;
    this.changeActivationInfo = changeActivationInfo;
    this.close = close;
    this.containerLayout = containerLayout;
    this.description = description;
    this.details = details;
    this.enabledView = enabledView;
    this.errorDate = errorDate;
    this.info = info;
    this.loader = loader;
    this.logo = logo;
    this.coordinatorLayout = coordinatorLayout;
    this.shadowChangeActivation = shadowChangeActivation;
    this.share = share;
    this.switchActivation = switchActivation;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Fails fast: the first lookup that returns null breaks out of the block with id still set, so
   * later ids are never queried.
   */
  @NonNull
  public static SpecialCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.specialChangeActivation;
      ConstraintLayout changeActivation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeActivation == null) {
        break missingId;
      }

      id = R.id.specialChangeActivationInfo;
      TextView changeActivationInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeActivationInfo == null) {
        break missingId;
      }

      id = R.id.specialClose;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.specialContainerLayout;
      ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.specialDescription;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.specialDetails;
      TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.specialEnabledView;
      // No cast follows this lookup, so only the view's absence, never its type, can make bind
      // fail here.
      View enabledView = ViewBindings.findChildViewById(rootView, id);
      if (enabledView == null) {
        break missingId;
      }

      id = R.id.specialErrorDate;
      TextView errorDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorDate == null) {
        break missingId;
      }

      id = R.id.specialInfo;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.specialLoader;
      SegmentedLoader loader = (SegmentedLoader) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.specialLogo;
      ShapeableImageView logo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root cast sits after eleven lookups, so a root of another type raises
      // ClassCastException only once those have succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.specialShadowChangeActivation;
      ShadowView shadowChangeActivation = (ShadowView) ViewBindings.findChildViewById(rootView, id);
      if (shadowChangeActivation == null) {
        break missingId;
      }

      id = R.id.specialShare;
      ImageView share = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.specialSwitchActivation;
      SwitchMaterial switchActivation = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchActivation == null) {
        break missingId;
      }

      id = R.id.specialTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // coordinatorLayout is passed twice, filling both the private root and the public
      // coordinatorLayout field.
      return new SpecialCardBinding(coordinatorLayout, changeActivation,
          changeActivationInfo, close, containerLayout, description, details, enabledView,
          errorDate, info, loader, logo, coordinatorLayout, shadowChangeActivation, share,
          switchActivation, title);
    }
    // For example, a layout without specialShare lets the first twelve lookups pass. id then
    // equals R.id.specialShare, and the message ends with id/specialShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
