/*
 * Binds one month item of the booking calendar. inflate creates the item_booking_calendar_month
 * layout and passes it to bind. bind finds the BookingMonthView under item_booking_month_days and
 * the TextView under item_booking_month_name, then wraps them with the LinearLayout root. A view
 * that is already inflated can go straight to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.zalderia.patriot.R;
import com.zalderia.ui.booking.calendar.view.BookingMonthView;

/**
 * Class that represents R.layout.item_booking_calendar_month.
 */
public final class BookingMonthBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final BookingMonthView days;
    @NonNull
    public final TextView monthName;

    private BookingMonthBinding(@NonNull LinearLayout rootView, @NonNull BookingMonthView days, @NonNull TextView monthName) {
        this.root = rootView;
        this.days = days;
        this.monthName = monthName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BookingMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the parent supply layout params without
        // attaching the view; it is added separately afterwards. parent must therefore be non-null
        // whenever attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_booking_calendar_month, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingMonthBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            // findChildViewById searches the root's children and their descendants, not the root
            // itself. Its result is cast to the variable's type, so a view of another class under
            // this id throws ClassCastException at the assignment instead of reaching the
            // missing-id path.
            id = R.id.item_booking_month_days;
            BookingMonthView days = ViewBindings.findChildViewById(rootView, id);
            if (days == null) {
                break missingId;
            }

            id = R.id.item_booking_month_name;
            TextView monthName = ViewBindings.findChildViewById(rootView, id);
            if (monthName == null) {
                break missingId;
            }

            // Reached only when both lookups return non-null. The cast still fails unless the
            // layout root is a LinearLayout.
            return new BookingMonthBinding((LinearLayout) rootView, days, monthName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
