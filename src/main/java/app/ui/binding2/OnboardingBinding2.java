/*
 * Binds the views of the form_okhta_onboarding layout to typed fields. inflate creates the layout
 * and passes its root to bind, which finds the guideline, the image and two text views by id in
 * order, then either builds the binding or throws NullPointerException naming the first missing
 * id. container is not looked up but is the root view itself, so it and getRoot return the same
 * ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class OnboardingBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline imageGuideline;

  /**
   * Same object as rootView, exposed publicly while rootView stays private.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView pageImage;

  @NonNull
  public final AppCompatTextView pageMainText;

  @NonNull
  public final AppCompatTextView pageTitleText;

  private OnboardingBinding2(@NonNull ConstraintLayout rootView, @NonNull Guideline imageGuideline,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView pageImage,
      @NonNull AppCompatTextView pageMainText, @NonNull AppCompatTextView pageTitleText) {
    this.rootView = rootView;
    this.imageGuideline = imageGuideline;
    this.container = container;
    this.pageImage = pageImage;
    this.pageMainText = pageMainText;
    this.pageTitleText = pageTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in BonusesChangesDetailsBinding, inflating with false returns the layout's own root and
    // leaves any attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.form_okhta_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding2 bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Only the four looked-up children can trigger the break, and id records which of them was
    // tried last.
    missingId: {
      id = R.id.image_guideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, R.id.image_guideline);
      if (imageGuideline == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself serves as the container. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.page_image;
      ShapeableImageView pageImage = ViewBindings.findChildViewById(rootView, R.id.page_image);
      if (pageImage == null) {
        break missingId;
      }

      id = R.id.page_main_text;
      AppCompatTextView pageMainText = ViewBindings.findChildViewById(rootView, R.id.page_main_text);
      if (pageMainText == null) {
        break missingId;
      }

      id = R.id.page_title_text;
      AppCompatTextView pageTitleText = ViewBindings.findChildViewById(rootView, R.id.page_title_text);
      if (pageTitleText == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same instance that was passed as
      // container.
      return new OnboardingBinding2((ConstraintLayout) rootView, imageGuideline, container,
          pageImage, pageMainText, pageTitleText);
    }
    // Reached only after a break, with id naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
