/*
 * Gives typed access to a MotionLayout that holds a price button next to an amount counter with
 * plus and minus buttons. inflate creates the layout from its resource, optionally adds it to a
 * parent, and passes it to bind. bind finds the five required children by id in a fixed order
 * before casting the root. Binding stops at the first missing child and throws a
 * NullPointerException naming that child's resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.payments.PriceButton;
import com.google.android.material.button.MaterialButton;

public final class LayoutDetailsButtonPriceBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final LinearLayout contentWithCount;

    @NonNull
    public final PriceButton detailsPriceButton;

    @NonNull
    public final TextView goodAmount;

    @NonNull
    public final MaterialButton goodMinusButton;

    @NonNull
    public final MaterialButton goodPlusButton;

    private LayoutDetailsButtonPriceBinding(@NonNull MotionLayout rootView,
            @NonNull LinearLayout contentWithCount, @NonNull PriceButton detailsPriceButton,
            @NonNull TextView goodAmount, @NonNull MaterialButton goodMinusButton,
            @NonNull MaterialButton goodPlusButton) {
        this.rootView = rootView;
        this.contentWithCount = contentWithCount;
        this.detailsPriceButton = detailsPriceButton;
        this.goodAmount = goodAmount;
        this.goodMinusButton = goodMinusButton;
        this.goodPlusButton = goodPlusButton;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDetailsButtonPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters; attaching is done by addView below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_details_button_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDetailsButtonPriceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing child can be reported by resource name.
        int id;
        // Each failed lookup leaves this block with id holding the id that was not found. Checks
        // run in the listed order, so if content_with_count and good_amount were both absent the
        // message would name content_with_count.
        missingId: {
            id = R.id.content_with_count;
            LinearLayout contentWithCount = ViewBindings.findChildViewById(rootView, id);
            if (contentWithCount == null) {
                break missingId;
            }

            id = R.id.details_price_button;
            PriceButton detailsPriceButton = ViewBindings.findChildViewById(rootView, id);
            if (detailsPriceButton == null) {
                break missingId;
            }

            id = R.id.good_amount;
            TextView goodAmount = ViewBindings.findChildViewById(rootView, id);
            if (goodAmount == null) {
                break missingId;
            }

            id = R.id.good_minus_button;
            MaterialButton goodMinusButton = ViewBindings.findChildViewById(rootView, id);
            if (goodMinusButton == null) {
                break missingId;
            }

            id = R.id.good_plus_button;
            MaterialButton goodPlusButton = ViewBindings.findChildViewById(rootView, id);
            if (goodPlusButton == null) {
                break missingId;
            }

            // The root is cast to MotionLayout only after all five children are found, so a wrong
            // root type throws ClassCastException only when no child is missing.
            return new LayoutDetailsButtonPriceBinding((MotionLayout) rootView, contentWithCount,
                    detailsPriceButton, goodAmount, goodMinusButton, goodPlusButton);
        }
        // getResourceName expands the int id to its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
