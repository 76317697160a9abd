/*
 * Gathers the views of the operation history screen: filters icon, list, refresh layout,
 * placeholder text, title and a balance card. bind looks them up in a fixed order, casts the root
 * to ConstraintLayout and hands them to the private constructor. Callers then reach views only
 * through the final fields and getRoot. The first missing id ends bind with a NullPointerException
 * that carries the id's resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.balance.BalanceCard;

/**
 * A view binding object class for the operation history screen.
 * Could be obtained with {@link HistoryOperationBinding#bind(View)}
 */
public final class HistoryOperationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView filtersIcon;
    /**
     * Looked up from the root directly, not through refresher, because findViewById searches the
     * whole subtree.
     */
    @NonNull
    public final RecyclerView historyOperationRecycler;
    @NonNull
    public final SwipeRefreshLayout refresher;
    /**
     * Found under id history_operation_text_placeholder; the constructor receives it as
     * placeholderText.
     */
    @NonNull
    public final TextView historyOperationTextPlaceholder;
    @NonNull
    public final TextView title;
    @NonNull
    public final BalanceCard bonusesWidget;

    private HistoryOperationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView filtersIcon,
                                    @NonNull RecyclerView recycler,
                                    @NonNull SwipeRefreshLayout refresher,
                                    @NonNull TextView placeholderText, @NonNull TextView title,
                                    @NonNull BalanceCard bonusesWidget) {
        this.rootView = rootView;
        this.filtersIcon = filtersIcon;
        this.historyOperationRecycler = recycler;
        this.refresher = refresher;
        this.historyOperationTextPlaceholder = placeholderText;
        this.title = title;
        this.bonusesWidget = bonusesWidget;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryOperationBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress and is set before each search, so a break leaves
        // the first missing id here. For example, a missing refresher means the filters icon and
        // list were found, id is R.id.history_operation_refresher, and the placeholder, title and
        // balance card are skipped.
        int id;
        missingId: {
            id = R.id.history_operation_filters_icon;
            ImageView filtersIcon = ViewBindings.findChildViewById(rootView, id);
            if (filtersIcon == null) {
                break missingId;
            }

            id = R.id.history_operation_recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.history_operation_refresher;
            SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
            if (refresher == null) {
                break missingId;
            }

            id = R.id.history_operation_text_placeholder;
            TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
            if (placeholderText == null) {
                break missingId;
            }

            id = R.id.history_operation_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.history_operation_widget_bonuses;
            BalanceCard bonusesWidget = ViewBindings.findChildViewById(rootView, id);
            if (bonusesWidget == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast needs a ConstraintLayout root.
            return new HistoryOperationBinding((ConstraintLayout) rootView, filtersIcon, recycler,
                    refresher, placeholderText, title, bonusesWidget);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
