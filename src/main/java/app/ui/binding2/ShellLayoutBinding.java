/*
 * Binds an app shell whose CoordinatorLayout root holds a toolbar, a bottom navigation bar, a
 * shadow view and a bottom anchor view. bind finds four children by id in a fixed order and uses
 * the root itself as the container. The binding therefore exists only if all four children are
 * present.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.loopeer.shadow.ShadowView;

public final class ShellLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * This is the same object as the root, so getRoot and this field return the one
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ShadowView shadowBottomNavigation;

  @NonNull
  public final Toolbar toolbar;

  private ShellLayoutBinding(@NonNull CoordinatorLayout rootView, @NonNull View bottomAnchor,
      @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout container,
      @NonNull ShadowView shadowBottomNavigation, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomAnchor = bottomAnchor;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.shadowBottomNavigation = shadowBottomNavigation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShellLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.bottomAnchor;
      // Kept as a plain View, so any view type under this id is accepted.
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it has no id and cannot cause the
      // missing-view error. A root of another type fails this cast with ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.shadow_bottom_navigation;
      ShadowView shadowBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottomNavigation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ShellLayoutBinding((CoordinatorLayout) rootView, bottomAnchor, bottomNavigation,
          container, shadowBottomNavigation, toolbar);
    }
    // A failed lookup leaves id at the view tried last. For example, it is
    // shadow_bottom_navigation when the anchor and the navigation bar were found but the shadow
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
