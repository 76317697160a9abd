/*
 * Binds a bottom-sheet layout whose LinearLayout root holds one text view, tariff_conditions;
 * inflate creates the layout, and bind checks for that one child.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TariffConditionsSheetBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView conditions;

    private TariffConditionsSheetBinding(LinearLayout rootView, TextView conditions) {
        this.rootView = rootView;
        this.conditions = conditions;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TariffConditionsSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached and added to parent only when attachToParent is true, so
        // a null parent is allowed only with false.
        View root = inflater.inflate(R.layout.bottom_sheet_conditions_tariff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TariffConditionsSheetBinding bind(View rootView) {
        // One required child means a direct check without a labelled block; a miss throws a
        // NullPointerException carrying the resource name of tariff_conditions.
        int id = R.id.tariff_conditions;
        TextView conditions = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (conditions == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new TariffConditionsSheetBinding((LinearLayout) rootView, conditions);
    }
}
