/*
 * Wraps a layout whose root is a ShimmerFrameLayout and has no bound children. bind checks
 * rootView for null and casts it, and getRoot returns that root.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerFrameBinding implements ViewBinding {
    @NonNull
    private final ShimmerFrameLayout root;

    private ShimmerFrameBinding(@NonNull ShimmerFrameLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public ShimmerFrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerFrameBinding bind(@NonNull View rootView) {
        // With no child lookups there is nothing else here to fail on null. A root that is not a
        // ShimmerFrameLayout throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ShimmerFrameBinding((ShimmerFrameLayout) rootView);
    }
}
