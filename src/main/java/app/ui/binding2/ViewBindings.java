package app.ui.binding2;

import android.view.View;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The child-view lookup under the name some bindings of this package call it by. */
final class ViewBindings {
    private ViewBindings() {}

    @Nullable
    static <T extends View> T findChildView(@NonNull View rootView, @IdRes int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }
}
