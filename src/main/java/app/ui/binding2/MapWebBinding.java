/*
 * Ties a CoordinatorLayout screen to its progress bar and WebView. bind finds the progress bar
 * first and then the WebView, and throws naming whichever is missing first. It casts the root only
 * after both are found.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalderia.patriot.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapWebBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar mapProgress;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, after every view is known to be non-null.
   */
  private MapWebBinding(@NonNull CoordinatorLayout rootView, @NonNull ProgressBar mapProgress,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.mapProgress = mapProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so that a break here reports progress_map rather than a stale ID.
      id = R.id.progress_map;
      ProgressBar mapProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_map);
      if (mapProgress == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after both lookups
      // passed.
      return new MapWebBinding((CoordinatorLayout) rootView, mapProgress, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
