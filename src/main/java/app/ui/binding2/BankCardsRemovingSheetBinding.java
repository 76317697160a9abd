/*
 * Binds a bottom-sheet layout whose LinearLayout root contains a RecyclerView. inflate builds the
 * layout, and bind locates the recycler by id, throwing a NullPointerException that names it if it
 * is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.patriot.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BankCardsRemovingSheetBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Holds the same object as the root, because bind passes rootView for both; container and
     * getRoot() are interchangeable.
     */
    public final LinearLayout container;

    public final RecyclerView recycler;

    private BankCardsRemovingSheetBinding(LinearLayout rootView, RecyclerView recycler,
            LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
        this.recycler = recycler;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BankCardsRemovingSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_bank_cards_removing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BankCardsRemovingSheetBinding bind(View rootView) {
        int id = R.id.bsh_bank_cards_removing_recycler;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recycler == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView is cast twice, once for the root and once for container; a root that is not a
        // LinearLayout fails with ClassCastException, but only after the recycler has been found.
        return new BankCardsRemovingSheetBinding((LinearLayout) rootView, recycler,
                (LinearLayout) rootView);
    }
}
