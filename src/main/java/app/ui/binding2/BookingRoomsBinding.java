/*
 * Gives typed access to a pull-to-refresh screen's placeholder, list and title bar, found once in
 * a view tree the caller has already inflated. bind casts the root to SwipeRefreshLayout, which
 * then serves as both the root and refreshLayout. It then looks up each required child by id in a
 * fixed order. The first child not found ends the search and is reported through a
 * NullPointerException naming its resource.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.common.assets.widgets.CustomPlaceHolder;
import com.zalderia.common.assets.widgets.CustomTitleScreen;
import com.zalderia.patriot.R;

public final class BookingRoomsBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CustomPlaceHolder bookingRoomsPlaceholder;

    @NonNull
    public final RecyclerView bookingRoomsRecycler;

    @NonNull
    public final CustomTitleScreen toolbar;

    private BookingRoomsBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull CustomPlaceHolder placeholder,
            @NonNull RecyclerView roomsRecycler, @NonNull CustomTitleScreen toolbar) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.bookingRoomsPlaceholder = placeholder;
        this.bookingRoomsRecycler = roomsRecycler;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingRoomsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing child can be reported by resource name.
        int id;
        // Any failed lookup breaks out of this block with id still holding the id that was not
        // found; the block is left normally only through the return.
        missingId: {
            // This cast runs before any lookup, so a root of another type throws
            // ClassCastException instead of the missing-view message.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.booking_rooms_placeholder;
            CustomPlaceHolder placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.booking_rooms_recycler;
            RecyclerView roomsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (roomsRecycler == null) {
                break missingId;
            }

            id = R.id.booking_rooms_toolbar;
            CustomTitleScreen toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is passed twice, so getRoot() and refreshLayout return the same object.
            return new BookingRoomsBinding(refreshLayout, refreshLayout,
                    placeholder, roomsRecycler, toolbar);
        }
        // getResourceName turns the int id into its full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
