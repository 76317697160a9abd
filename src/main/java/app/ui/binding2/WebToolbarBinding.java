/*
 * Binds a CoordinatorLayout web screen to its toolbar, progress bar and WebView. bind finds the
 * toolbar, casts the root, then finds the progress bar and the WebView, throwing at the first ID
 * not found. The coordinatorLayout field is the root itself, so it and getRoot() return the same
 * object.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalderia.patriot.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar defaultToolbar;

  /**
   * Not a child view: it holds the same instance as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private WebToolbarBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar defaultToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.defaultToolbar = defaultToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.defaultToolbar;
      Toolbar defaultToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.defaultToolbar);
      if (defaultToolbar == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, before the progress bar or WebView is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast a second time, which yields the same object already stored in
      // coordinatorLayout.
      return new WebToolbarBinding((CoordinatorLayout) rootView, defaultToolbar, coordinatorLayout,
          progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
