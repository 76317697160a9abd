/*
 * Binds a layout whose LinearLayout root holds a single text view, hint_text; inflate creates the
 * layout, and bind checks for that one child before wrapping it.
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

public final class BankCardsHintBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView hintText;

    private BankCardsHintBinding(LinearLayout rootView, TextView hintText) {
        this.rootView = rootView;
        this.hintText = hintText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BankCardsHintBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bank_cards_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BankCardsHintBinding bind(View rootView) {
        // With only one required child there is no labelled block: the lookup is checked directly,
        // and a miss throws with the resource name of hint_text.
        int id = R.id.hint_text;
        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast comes after the child check, so a missing child is reported before a wrong root
        // type.
        return new BankCardsHintBinding((LinearLayout) rootView, hintText);
    }
}
