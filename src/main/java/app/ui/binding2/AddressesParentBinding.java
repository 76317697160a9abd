/*
 * Keeps typed references to the views of a layout whose root is a LinearLayout holding a chip
 * group, a horizontal scroller, a tab bar and a ViewPager2. The static bind looks up each child by
 * id in a fixed order. Only when all four are found does it cast the root and pass everything to
 * the private constructor. The first absent id becomes a NullPointerException that names that
 * resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalderia.patriot.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

public final class AddressesParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final HorizontalScrollView chipsScroll;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so every instance comes from bind, which passes only views it has found under the
     * given root.
     */
    private AddressesParentBinding(@NonNull LinearLayout rootView,
            @NonNull ChipGroup chipGroup, @NonNull HorizontalScrollView chipsScroll,
            @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.chipsScroll = chipsScroll;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressesParentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives a single exit for every failed lookup. A break skips the return,
        // and id still holds the resource that was not found, because each id is assigned just
        // before its lookup.
        missingId: {
            id = R.id.addresses_parent_chip_group;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.addresses_parent_chips_scroll;
            HorizontalScrollView chipsScroll = ViewBindings.findChildViewById(rootView, id);
            if (chipsScroll == null) {
                break missingId;
            }

            id = R.id.addresses_parent_tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.addresses_parent_viewpager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed, so a root that is not a LinearLayout
            // throws ClassCastException instead of the missing-view error.
            return new AddressesParentBinding((LinearLayout) rootView, chipGroup, chipsScroll, tabs,
                    viewPager);
        }
        // getResourceName turns the numeric id into its full resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
