/*
 * Binds a layout with a LinearLayout root to six required children: two number pickers, a
 * recycler, a material button, a chosen-room widget and a counter view. inflate creates the layout
 * and passes its root to bind. bind finds the children one at a time and either builds the holder
 * or throws a NullPointerException naming the first id it could not find. Every field is public,
 * final and set once in the private constructor, and getRoot returns the root.
 */
package app.ui.binding2;

import com.zalderia.patriot.R;

public final class ItemBookingInfoBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * adultsPicker and childrenPicker share one widget type and are told apart only by resource
     * id. If the two ids were swapped in the layout, the fields would swap without any error.
     */
    @androidx.annotation.NonNull
    public final com.zalderia.common.assets.widgets.LabelWithNumberPicker adultsPicker;

    @androidx.annotation.NonNull
    public final com.zalderia.common.assets.widgets.LabelWithNumberPicker childrenPicker;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView childrenRecycler;

    /**
     * The field names for the button and the room view keep the layout-id prefix, while the
     * constructor parameters are shorter. The assignments below map one to the other.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton itemBookingInfoChooseRoomButton;

    @androidx.annotation.NonNull
    public final com.zalderia.ui.widgets.booking.WidgetBookingChosenRoomInfo itemBookingInfoChosenRoomView;

    /**
     * Typed as the custom LinearView, so the view at this id must be that class or a subclass, or
     * the typed assignment in bind fails with ClassCastException.
     */
    @androidx.annotation.NonNull
    public final com.zalderia.ui.widgets.balance.LinearView counterView;

    private ItemBookingInfoBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull com.zalderia.common.assets.widgets.LabelWithNumberPicker adultsPicker,
            @androidx.annotation.NonNull com.zalderia.common.assets.widgets.LabelWithNumberPicker childrenPicker,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView childrenRecycler,
            @androidx.annotation.NonNull com.google.android.material.button.MaterialButton chooseRoomButton,
            @androidx.annotation.NonNull com.zalderia.ui.widgets.booking.WidgetBookingChosenRoomInfo chosenRoomView,
            @androidx.annotation.NonNull com.zalderia.ui.widgets.balance.LinearView counterView) {
        this.rootView = rootView;
        this.adultsPicker = adultsPicker;
        this.childrenPicker = childrenPicker;
        this.childrenRecycler = childrenRecycler;
        this.itemBookingInfoChooseRoomButton = chooseRoomButton;
        this.itemBookingInfoChosenRoomView = chosenRoomView;
        this.counterView = counterView;
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemBookingInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params but returns the inflated root itself,
        // which bind needs. When attachToParent is true, parent must be non-null.
        android.view.View root = inflater.inflate(R.layout.item_booking_info, parent, false);
        // addView runs before bind, so if bind throws, the view is already attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemBookingInfoBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // The lookups follow the order of the fields. For example, if both the children recycler
        // and the counter view were missing, the message would name the recycler, the third
        // lookup, rather than the sixth.
        missingId: {
            id = R.id.item_booking_info_adults_picker;
            com.zalderia.common.assets.widgets.LabelWithNumberPicker adultsPicker = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (adultsPicker == null) {
                break missingId;
            }

            id = R.id.item_booking_info_children_picker;
            com.zalderia.common.assets.widgets.LabelWithNumberPicker childrenPicker = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (childrenPicker == null) {
                break missingId;
            }

            id = R.id.item_booking_info_children_recycler;
            androidx.recyclerview.widget.RecyclerView childrenRecycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (childrenRecycler == null) {
                break missingId;
            }

            id = R.id.item_booking_info_choose_room_button;
            com.google.android.material.button.MaterialButton chooseRoomButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chooseRoomButton == null) {
                break missingId;
            }

            id = R.id.item_booking_info_chosen_room_view;
            com.zalderia.ui.widgets.booking.WidgetBookingChosenRoomInfo chosenRoomView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chosenRoomView == null) {
                break missingId;
            }

            id = R.id.item_booking_info_counter_view;
            com.zalderia.ui.widgets.balance.LinearView counterView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (counterView == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all six children are found, so a root of
            // the wrong type is reported as ClassCastException, not as a missing view.
            return new ItemBookingInfoBinding((android.widget.LinearLayout) rootView, adultsPicker, childrenPicker,
                    childrenRecycler, chooseRoomButton, chosenRoomView, counterView);
        }
        // Resolves the id from the failed step into its resource name for the exception message.
        java.lang.String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
