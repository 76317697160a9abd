/*
 * Binds a layout whose root is a ScrollView to 26 typed child references. bind walks the ids in a
 * fixed order and stores each in id before looking it up. It either builds the binding from all 26
 * results or throws a NullPointerException naming the first id with no match. Layout helpers such
 * as Barrier, Group and Space are held alongside ordinary views because they sit in the same
 * hierarchy and carry ids. There is no inflate method, so the caller must inflate the layout
 * first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.balance.LinearView;
import com.google.android.material.button.MaterialButton;

public final class OperationDetailsBinding implements ViewBinding {
    /**
     * The ScrollView passed to bind. A ScrollView holds a single direct child, and
     * findChildViewById searches beneath that child for every id.
     */
    @NonNull
    private final ScrollView root;
    /**
     * Typed only as View, so no subclass cast can fail for the view under
     * operation_details_amount_block_background.
     */
    @NonNull
    public final View amountBlockBackground;
    /**
     * A Space takes part in layout but draws nothing; it still needs its id to be found, like any
     * other child.
     */
    @NonNull
    public final Space amountBlockBottom;
    @NonNull
    public final LinearView bankCard;
    @NonNull
    public final TextView date;
    @NonNull
    public final LinearView earn;
    /**
     * A ConstraintLayout Barrier positions itself from the views it references. It is looked up
     * like any child, so it must carry this id in the layout.
     */
    @NonNull
    public final Barrier goodsBarrier;
    @NonNull
    public final TextView goodsCount;
    /**
     * The field name keeps the operation_details prefix, while the constructor parameter and the
     * local in bind are called goodsExpandButton. Code using this binding must use the field name.
     */
    @NonNull
    public final MaterialButton operationDetailsGoodsExpandButton;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so
     * those views can be shown or hidden together.
     */
    @NonNull
    public final Group goodsGroup;
    @NonNull
    public final RecyclerView goodsRecycler;
    @NonNull
    public final ProgressBar loader;
    @NonNull
    public final TextView place;
    @NonNull
    public final TextView purchases;
    @NonNull
    public final TextView receipt;
    @NonNull
    public final View receiptBlockBackground;
    @NonNull
    public final Space receiptBlockBottom;
    @NonNull
    public final MaterialButton receiptButton;
    /**
     * A second Group, found under operation_details_receipt_group, with the same visibility
     * behaviour as goodsGroup.
     */
    @NonNull
    public final Group receiptGroup;
    @NonNull
    public final LinearView spent;
    @NonNull
    public final TextView status;
    @NonNull
    public final View statusBackground;
    @NonNull
    public final Space statusBlockBottom;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final LinearView sum;
    @NonNull
    public final View topBlockBackground;
    @NonNull
    public final Space topBlockBottom;

    /**
     * Parameters arrive in alphabetical order of their ids, amount block first and top block last.
     * Six of them are TextViews and several others share a type, so a swapped argument compiles
     * and silently binds the wrong view.
     */
    private OperationDetailsBinding(@NonNull ScrollView rootView, @NonNull View amountBlockBackground, @NonNull Space amountBlockBottom, @NonNull LinearView bankCard, @NonNull TextView date, @NonNull LinearView earn, @NonNull Barrier goodsBarrier, @NonNull TextView goodsCount, @NonNull MaterialButton goodsExpandButton, @NonNull Group goodsGroup, @NonNull RecyclerView goodsRecycler, @NonNull ProgressBar loader, @NonNull TextView place, @NonNull TextView purchases, @NonNull TextView receipt, @NonNull View receiptBlockBackground, @NonNull Space receiptBlockBottom, @NonNull MaterialButton receiptButton, @NonNull Group receiptGroup, @NonNull LinearView spent, @NonNull TextView status, @NonNull View statusBackground, @NonNull Space statusBlockBottom, @NonNull ImageView statusIcon, @NonNull LinearView sum, @NonNull View topBlockBackground, @NonNull Space topBlockBottom) {
        this.root = rootView;
        this.amountBlockBackground = amountBlockBackground;
        this.amountBlockBottom = amountBlockBottom;
        this.bankCard = bankCard;
        this.date = date;
        this.earn = earn;
        this.goodsBarrier = goodsBarrier;
        this.goodsCount = goodsCount;
        this.operationDetailsGoodsExpandButton = goodsExpandButton;
        this.goodsGroup = goodsGroup;
        this.goodsRecycler = goodsRecycler;
        this.loader = loader;
        this.place = place;
        this.purchases = purchases;
        this.receipt = receipt;
        this.receiptBlockBackground = receiptBlockBackground;
        this.receiptBlockBottom = receiptBlockBottom;
        this.receiptButton = receiptButton;
        this.receiptGroup = receiptGroup;
        this.spent = spent;
        this.status = status;
        this.statusBackground = statusBackground;
        this.statusBlockBottom = statusBlockBottom;
        this.statusIcon = statusIcon;
        this.sum = sum;
        this.topBlockBackground = topBlockBackground;
        this.topBlockBottom = topBlockBottom;
    }

    /**
     * Returns the ScrollView given to bind, narrowed from the View return type declared by
     * ViewBinding.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * rootView must be the inflated layout with all 26 ids present. Each lookup must find a view
     * of the declared class, or the generic result of findChildViewById throws ClassCastException
     * at the assignment.
     */
    @NonNull
    public static OperationDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId:
        {
            // First id checked. A layout that lacks this background makes the message name
            // operation_details_amount_block_background, and no later id is examined.
            id = R.id.operation_details_amount_block_background;
            View amountBlockBackground = ViewBindings.findChildViewById(rootView, id);
            if (amountBlockBackground == null) {
                break missingId;
            }

            id = R.id.operation_details_amount_block_bottom;
            Space amountBlockBottom = ViewBindings.findChildViewById(rootView, id);
            if (amountBlockBottom == null) {
                break missingId;
            }

            // LinearView lookups are typed to that class, so a different view under this id fails
            // at the assignment rather than returning null here.
            id = R.id.operation_details_bank_card;
            LinearView bankCard = ViewBindings.findChildViewById(rootView, id);
            if (bankCard == null) {
                break missingId;
            }

            id = R.id.operation_details_date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.operation_details_earn;
            LinearView earn = ViewBindings.findChildViewById(rootView, id);
            if (earn == null) {
                break missingId;
            }

            // Barrier and Group lookups succeed only if the helper itself is in the hierarchy with
            // this id. findChildViewById matches on the helper's own id, not on the ids it
            // references.
            id = R.id.operation_details_goods_barrier;
            Barrier goodsBarrier = ViewBindings.findChildViewById(rootView, id);
            if (goodsBarrier == null) {
                break missingId;
            }

            id = R.id.operation_details_goods_count;
            TextView goodsCount = ViewBindings.findChildViewById(rootView, id);
            if (goodsCount == null) {
                break missingId;
            }

            id = R.id.operation_details_goods_expand_button;
            MaterialButton goodsExpandButton = ViewBindings.findChildViewById(rootView, id);
            if (goodsExpandButton == null) {
                break missingId;
            }

            id = R.id.operation_details_goods_group;
            Group goodsGroup = ViewBindings.findChildViewById(rootView, id);
            if (goodsGroup == null) {
                break missingId;
            }

            id = R.id.operation_details_goods_recycler;
            RecyclerView goodsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (goodsRecycler == null) {
                break missingId;
            }

            // Order matters only for which id gets reported. If both the loader and the status
            // text were missing, the message would name operation_details_loader, because it is
            // checked first.
            id = R.id.operation_details_loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.operation_details_place;
            TextView place = ViewBindings.findChildViewById(rootView, id);
            if (place == null) {
                break missingId;
            }

            id = R.id.operation_details_purchases;
            TextView purchases = ViewBindings.findChildViewById(rootView, id);
            if (purchases == null) {
                break missingId;
            }

            id = R.id.operation_details_receipt;
            TextView receipt = ViewBindings.findChildViewById(rootView, id);
            if (receipt == null) {
                break missingId;
            }

            id = R.id.operation_details_receipt_block_background;
            View receiptBlockBackground = ViewBindings.findChildViewById(rootView, id);
            if (receiptBlockBackground == null) {
                break missingId;
            }

            id = R.id.operation_details_receipt_block_bottom;
            Space receiptBlockBottom = ViewBindings.findChildViewById(rootView, id);
            if (receiptBlockBottom == null) {
                break missingId;
            }

            id = R.id.operation_details_receipt_button;
            MaterialButton receiptButton = ViewBindings.findChildViewById(rootView, id);
            if (receiptButton == null) {
                break missingId;
            }

            id = R.id.operation_details_receipt_group;
            Group receiptGroup = ViewBindings.findChildViewById(rootView, id);
            if (receiptGroup == null) {
                break missingId;
            }

            id = R.id.operation_details_spent;
            LinearView spent = ViewBindings.findChildViewById(rootView, id);
            if (spent == null) {
                break missingId;
            }

            id = R.id.operation_details_status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.operation_details_status_background;
            View statusBackground = ViewBindings.findChildViewById(rootView, id);
            if (statusBackground == null) {
                break missingId;
            }

            id = R.id.operation_details_status_block_bottom;
            Space statusBlockBottom = ViewBindings.findChildViewById(rootView, id);
            if (statusBlockBottom == null) {
                break missingId;
            }

            id = R.id.operation_details_status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.operation_details_sum;
            LinearView sum = ViewBindings.findChildViewById(rootView, id);
            if (sum == null) {
                break missingId;
            }

            id = R.id.operation_details_top_block_background;
            View topBlockBackground = ViewBindings.findChildViewById(rootView, id);
            if (topBlockBackground == null) {
                break missingId;
            }

            // Last lookup. Past this check every one of the 26 locals is non-null, which the
            // constructor's @NonNull parameters rely on.
            id = R.id.operation_details_top_block_bottom;
            Space topBlockBottom = ViewBindings.findChildViewById(rootView, id);
            if (topBlockBottom == null) {
                break missingId;
            }

            // The ScrollView cast runs only after all lookups succeed, so a wrong root type
            // surfaces as a ClassCastException, not as a missing-id message.
            return new OperationDetailsBinding((ScrollView) rootView, amountBlockBackground, amountBlockBottom, bankCard, date, earn, goodsBarrier, goodsCount, goodsExpandButton, goodsGroup, goodsRecycler, loader, place, purchases, receipt, receiptBlockBackground, receiptBlockBottom, receiptButton, receiptGroup, spent, status, statusBackground, statusBlockBottom, statusIcon, sum, topBlockBackground, topBlockBottom);
        }
        // id still holds the resource of the failed lookup, and getResourceName turns it into a
        // package:type/entry string. When only the sum view is absent, for example, the message
        // ends in id/operation_details_sum.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
