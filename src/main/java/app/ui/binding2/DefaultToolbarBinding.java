/*
 * Wraps an AppBarLayout root together with its defaultToolbar child. Only bind is offered, so the
 * caller must supply a view tree that is already inflated. bind throws a NullPointerException
 * naming R.id.defaultToolbar if that child is absent, and a ClassCastException if the root is not
 * an AppBarLayout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DefaultToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar defaultToolbar;

  private DefaultToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar defaultToolbar) {
    this.rootView = rootView;
    this.defaultToolbar = defaultToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultToolbarBinding bind(@NonNull View rootView) {
    Toolbar defaultToolbar = ViewBindings.findChildViewById(rootView, R.id.defaultToolbar);
    if (defaultToolbar == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.defaultToolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DefaultToolbarBinding((AppBarLayout) rootView, defaultToolbar);
  }
}
