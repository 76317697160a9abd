/*
 * Holds the views of an onboarding screen: a page indicator, a ConstraintLayout Group, a
 * background view, a ViewPager, next and close buttons, and the root layout itself. bind looks up
 * six child views in a fixed order and throws naming the first one that is missing. The seventh
 * reference, rootLayout, is the root cast to ConstraintLayout, so rootLayout and getRoot() return
 * the same object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import me.relex.circleindicator.CircleIndicator;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * A ConstraintLayout Group, a helper that refers to other views by ID rather than containing
   * them.
   */
  @NonNull
  public final Group form;

  /**
   * Typed as a plain View, so any view class under that ID is accepted.
   */
  @NonNull
  public final View splashBackground;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * The same object as rootView; it is taken from the root rather than looked up.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull CircleIndicator indicator,
      @NonNull Group form, @NonNull View splashBackground, @NonNull ViewPager viewPager,
      @NonNull TextView nextButton, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.form = form;
    this.splashBackground = splashBackground;
    this.viewPager = viewPager;
    this.nextButton = nextButton;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      CircleIndicator indicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.onboarding_form;
      Group form = (Group) ViewBindings.findChildViewById(rootView, R.id.onboarding_form);
      if (form == null) {
        break missingId;
      }

      id = R.id.onboarding_splash_background;
      // There is no cast here, so this lookup fails only if no view has the ID.
      View splashBackground = ViewBindings.findChildViewById(rootView, R.id.onboarding_splash_background);
      if (splashBackground == null) {
        break missingId;
      }

      id = R.id.onboarding_view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.onboarding_view_pager);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.page_btn_next;
      TextView nextButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.page_btn_next);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.page_close_btn;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.page_close_btn);
      if (closeButton == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, which throws ClassCastException if the
      // layout root is not a ConstraintLayout. This happens only after all six lookups succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new OnboardingBinding((ConstraintLayout) rootView, indicator, form, splashBackground,
          viewPager, nextButton, closeButton, rootLayout);
    }
    // For example, if the indicator, group and background exist but the pager does not, id is
    // onboarding_view_pager here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
