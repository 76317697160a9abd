/*
 * Binds a LinearLayout holding a TabLayout and a ViewPager2. bind finds the tabs first and then
 * the pager by id, and builds the binding only if both exist. With no inflate method, callers must
 * pass a root that is already inflated.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderia.patriot.R;
import com.google.android.material.tabs.TabLayout;

public final class QrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The tabs and the pager have different types, so the compiler catches any mix-up in argument
     * order.
     */
    private QrBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.qr_tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.qr_viewpager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Both children were found, so the only remaining failure is a ClassCastException when
            // the root is not a LinearLayout.
            return new QrBinding((LinearLayout) rootView, tabs, viewPager);
        }
        // Example: with both ids absent, the message names qr_tabs. It is checked first, and its
        // break skips the pager lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
