/*
 * Wraps the card-shaped root of item_booking_room and its single room info widget. inflate creates
 * the layout and calls bind, which looks up that one child and fails with a NullPointerException
 * naming the id when it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.booking.WidgetBookingRoomInfo;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding object class for the layout <code>item_booking_room.xml</code>
 * Could be obtained with {@link BookingRoomItemBinding#bind(View)}
 */
public final class BookingRoomItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final WidgetBookingRoomInfo roomInfo;

    private BookingRoomItemBinding(@NonNull MaterialCardView rootView,
                                   @NonNull WidgetBookingRoomInfo roomInfo) {
        this.rootView = rootView;
        this.roomInfo = roomInfo;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingRoomItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated card itself; had it been true, the
        // returned view would be parent and the MaterialCardView cast in bind would fail.
        View root = inflater.inflate(R.layout.item_booking_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingRoomItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up below the root under id item_booking_room; this is the only required
            // child, so it is also the only id the error message can name.
            id = R.id.item_booking_room;
            WidgetBookingRoomInfo roomInfo = ViewBindings.findChildViewById(rootView, id);
            if (roomInfo == null) {
                break missingId;
            }

            // The root must be a MaterialCardView, or this cast throws ClassCastException.
            return new BookingRoomItemBinding((MaterialCardView) rootView, roomInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
