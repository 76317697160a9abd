/*
 * Binds a FrameLayout-rooted layout that holds a loader container, a tab layout and a view pager.
 * It exposes the root twice: as the private rootView behind getRoot and as the public root field.
 * bind is the only factory. It casts the root first, then looks up the three children in order and
 * throws on the first missing id.
 */
package app.ui.binding2;

import com.zalderia.patriot.R;

public final class ProfileTabsBinding2 implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout root;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout loaderContainer;

    @androidx.annotation.NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    private ProfileTabsBinding2(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
            @androidx.annotation.NonNull android.widget.FrameLayout root,
            @androidx.annotation.NonNull android.widget.FrameLayout loaderContainer,
            @androidx.annotation.NonNull com.google.android.material.tabs.TabLayout tabLayout,
            @androidx.annotation.NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.root = root;
        this.loaderContainer = loaderContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ProfileTabsBinding2 bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException before any child is checked. Every break happens after id has
            // been assigned, so the error path always has an id.
            android.widget.FrameLayout root = (android.widget.FrameLayout) rootView;

            // The lookup order is loader container, tabs, pager. With both the tabs and the pager
            // missing, only the tabs id is reported.
            id = R.id.container_loader;
            android.widget.FrameLayout loaderContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loaderContainer == null) {
                break missingId;
            }

            id = R.id.profile_tabs;
            com.google.android.material.tabs.TabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.profile_viewpager;
            androidx.viewpager2.widget.ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is cast again here. It is the same object as root, so both constructor
            // slots receive one instance.
            return new ProfileTabsBinding2((android.widget.FrameLayout) rootView, root, loaderContainer, tabLayout,
                    viewPager);
        }
        // The id left by the failed step is turned into its resource name for the message.
        java.lang.String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
