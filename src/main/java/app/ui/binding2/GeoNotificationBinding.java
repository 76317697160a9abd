/*
 * Binds a LinearLayout panel that holds a hint TextView and three included notification blocks,
 * each wrapped in its own NotificationHintBinding. bind finds each child by id in a fixed order.
 * For the three blocks it calls NotificationHintBinding.bind on the found view straight away, so
 * callers get nested bindings rather than raw views. A missing id stops the walk and raises a
 * NullPointerException that names it. There is no inflate method, so the layout must already be
 * inflated.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;

public final class GeoNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * Nested binding over the view found under geo_notification_layout; the children of that block
     * are reached through it.
     */
    @NonNull
    public final NotificationHintBinding geoNotification;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final NotificationHintBinding infoNotification;
    @NonNull
    public final NotificationHintBinding pushNotification;

    private GeoNotificationBinding(@NonNull LinearLayout rootView, @NonNull NotificationHintBinding geoNotification, @NonNull TextView hintText, @NonNull NotificationHintBinding infoNotification, @NonNull NotificationHintBinding pushNotification) {
        this.root = rootView;
        this.geoNotification = geoNotification;
        this.hintText = hintText;
        this.infoNotification = infoNotification;
        this.pushNotification = pushNotification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GeoNotificationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            id = R.id.geo_notification_layout;
            View geoNotification = ViewBindings.findChildViewById(rootView, id);
            if (geoNotification == null) {
                break missingId;
            }
            // The nested bind runs before hint_text is looked up. If it throws, the later ids are
            // never checked and this method's missing-id message is not produced.
            NotificationHintBinding bindingGeoNotification = NotificationHintBinding.bind(geoNotification);

            id = R.id.hint_text;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.info_notification_layout;
            View infoNotification = ViewBindings.findChildViewById(rootView, id);
            if (infoNotification == null) {
                break missingId;
            }
            NotificationHintBinding bindingInfoNotification = NotificationHintBinding.bind(infoNotification);

            id = R.id.push_notification_layout;
            View pushNotification = ViewBindings.findChildViewById(rootView, id);
            if (pushNotification == null) {
                break missingId;
            }
            NotificationHintBinding bindingPushNotification = NotificationHintBinding.bind(pushNotification);

            // Argument order follows the constructor: geo, hint text, info, push. The three nested
            // bindings share one type, so swapping two of them would still compile and bind the
            // wrong block.
            return new GeoNotificationBinding((LinearLayout) rootView, bindingGeoNotification, hintText, bindingInfoNotification, bindingPushNotification);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
