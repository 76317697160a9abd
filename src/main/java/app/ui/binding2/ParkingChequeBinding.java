/*
 * Typed view holder for layout_parking_cheque, whose root is a LinearLayout, with a
 * ConstraintLayout container, two ImageView dividers and thirteen TextViews among its descendants.
 * bind checks the sixteen child IDs one after another. Only when all of them resolve does it pass
 * them positionally to the private constructor; the first absent ID stops it with an exception
 * that names that ID. inflate builds the layout without attaching it, optionally adds it to the
 * parent, then runs the same bind, so both entry points share one set of checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalderia.patriot.R;

public final class ParkingChequeBinding implements ViewBinding {
    /**
     * Kept as LinearLayout so getRoot returns it without a cast. bind requires the layout's root
     * to be that type or a subclass.
     */
    private final LinearLayout rootView;

    /**
     * Bound to container_content_check. It is looked up among the root's descendants like the
     * rest, so bind succeeds whether or not the other views sit inside it.
     */
    public final ConstraintLayout containerContentCheck;

    /**
     * dividerOne and dividerTwo are both ImageViews, from divider_one and divider_two; the
     * constructor takes them as imageView and imageView2 in that order.
     */
    public final ImageView dividerOne;

    public final ImageView dividerTwo;

    public final TextView saveTicketMessageText;

    /**
     * Label and value TextViews come in pairs, each with its own required ID. An example is
     * ticket_bonuses_withdraw_label_text with ticket_bonuses_withdraw_text.
     */
    public final TextView ticketBonusesWithdrawLabelText;

    public final TextView ticketBonusesWithdrawText;

    public final TextView ticketEntryDateText;

    public final TextView ticketFreeTimeLabelText;

    public final TextView ticketFreeTimeText;

    public final TextView ticketPriceForHourLabelText;

    public final TextView ticketPriceForHourText;

    public final TextView ticketTitleText;

    public final TextView ticketTotalTimeLabelText;

    public final TextView ticketTotalTimeText;

    public final TextView ticketTotalWithdrawLabelText;

    public final TextView ticketTotalWithdrawText;

    /**
     * Thirteen TextView parameters in a row means a swapped argument compiles silently. The order
     * here must match both the field assignments and the call in bind, and that order follows the
     * ID names alphabetically.
     */
    private ParkingChequeBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ImageView imageView,
            ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9,
            TextView textView10, TextView textView11, TextView textView12, TextView textView13) {
        this.rootView = linearLayout;
        this.containerContentCheck = constraintLayout;
        this.dividerOne = imageView;
        this.dividerTwo = imageView2;
        this.saveTicketMessageText = textView;
        this.ticketBonusesWithdrawLabelText = textView2;
        this.ticketBonusesWithdrawText = textView3;
        this.ticketEntryDateText = textView4;
        this.ticketFreeTimeLabelText = textView5;
        this.ticketFreeTimeText = textView6;
        this.ticketPriceForHourLabelText = textView7;
        this.ticketPriceForHourText = textView8;
        this.ticketTitleText = textView9;
        this.ticketTotalTimeLabelText = textView10;
        this.ticketTotalTimeText = textView11;
        this.ticketTotalWithdrawLabelText = textView12;
        this.ticketTotalWithdrawText = textView13;
    }

    public static ParkingChequeBinding bind(View view) {
        // id trails the lookups so the exception at the end names the first missing view. For
        // example, if divider_two is absent, id was last set to R.id.divider_two and the two views
        // found before it are discarded.
        int id = R.id.container_content_check;
        // findChildViewById searches the root's descendants, not the root itself, so the root's
        // own ID is never matched here.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.divider_one;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.divider_two;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.save_ticket_message_text;
                    // A view with the right ID but another class throws ClassCastException here,
                    // instead of the NullPointerException at the end.
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.ticket_bonuses_withdraw_label_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            id = R.id.ticket_bonuses_withdraw_text;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView3 != null) {
                                id = R.id.ticket_entry_date_text;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    id = R.id.ticket_free_time_label_text;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView5 != null) {
                                        id = R.id.ticket_free_time_text;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView6 != null) {
                                            id = R.id.ticket_price_for_hour_label_text;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView7 != null) {
                                                id = R.id.ticket_price_for_hour_text;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView8 != null) {
                                                    id = R.id.ticket_title_text;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (textView9 != null) {
                                                        id = R.id.ticket_total_time_label_text;
                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView10 != null) {
                                                            id = R.id.ticket_total_time_text;
                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView11 != null) {
                                                                id = R.id.ticket_total_withdraw_label_text;
                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView12 != null) {
                                                                    id = R.id.ticket_total_withdraw_text;
                                                                    TextView textView13 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView13 != null) {
                                                                        // Reached only after all sixteen lookups succeeded;
                                                                        // the cast of view to LinearLayout is the last
                                                                        // check.
                                                                        return new ParkingChequeBinding((LinearLayout) view, constraintLayout, imageView, imageView2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check drops straight to here, since none of the if blocks has an else.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ParkingChequeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false lets viewGroup supply layout parameters without adding the view;
        // attachment happens only through addView below.
        View inflate = layoutInflater.inflate(R.layout.layout_parking_cheque, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing ID throws with the view already in the parent.
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
