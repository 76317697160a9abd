package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderia.patriot.R;

import l5.a_2;
import l5.b_2;

public final class BankCardsRemovingSheetBinding implements a_2 {
    private final LinearLayout rootView;

    public final LinearLayout container;

    public final RecyclerView recycler;

    /**
     * Parameter order differs from field order: recycler comes before container.
     */
    private BankCardsRemovingSheetBinding(LinearLayout rootView, RecyclerView recycler,
            LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
        this.recycler = recycler;
    }

    @Override
    public LinearLayout a() {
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

    /**
     * Only the recycler is looked up. The root must be a LinearLayout.
     */
    public static BankCardsRemovingSheetBinding bind(View rootView) {
        int id = R.ViewIds.bsh_bank_cards_removing_recycler;
        RecyclerView recycler = (RecyclerView) b_2.a(rootView, id);
        if (recycler == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root doubles as container, so container and a() return the same LinearLayout.
        return new BankCardsRemovingSheetBinding((LinearLayout) rootView, recycler,
                (LinearLayout) rootView);
    }
}
