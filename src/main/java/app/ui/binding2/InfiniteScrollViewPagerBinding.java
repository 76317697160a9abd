/*
 * Binds a layout whose only view is a ViewPager2 root, exposed both through getRoot and through
 * the viewPager field. There are no child lookups, so bind only checks for null and casts.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;

public final class InfiniteScrollViewPagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 viewPager;

  private InfiniteScrollViewPagerBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static InfiniteScrollViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_inifinite_scroll_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfiniteScrollViewPagerBinding bind(@NonNull View rootView) {
    // The null check throws with the message "rootView" before the cast, even though the parameter
    // is annotated as non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The root itself is the pager, so no id search is done. Any root that is not a ViewPager2
    // throws ClassCastException here.
    ViewPager2 viewPager = (ViewPager2) rootView;

    return new InfiniteScrollViewPagerBinding((ViewPager2) rootView, viewPager);
  }
}
