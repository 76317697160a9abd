/*
 * Binds the views of a special-offers layout whose root is a ScrollView into typed final fields,
 * so callers need no repeated ID lookups. The static bind method looks up each required child by
 * resource ID in a fixed order. It throws at the first one it cannot find, and calls the private
 * constructor only when all are present. The root view itself becomes both the value getRoot
 * returns and the public scrollView field.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.offers.R;

/**
 * Instances come only from bind, which constructs one only after every lookup succeeded, so all
 * fields hold views.
 */
public final class SpecialOffersBinding implements ViewBinding {

    @NonNull
    public final AppCompatButton actionButton1;

    @NonNull
    public final AppCompatButton actionButton2;

    @NonNull
    public final AppCompatButton actionButton3;

    @NonNull
    public final AppCompatButton offerButton1;

    @NonNull
    public final AppCompatButton offerButton2;

    @NonNull
    public final AppCompatButton offerButton3;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final View separatorOne;

    @NonNull
    public final View separatorTwo;

    /**
     * Kept private and exposed through getRoot; it refers to the same ScrollView as the public
     * scrollView field.
     */
    @NonNull
    private final ScrollView rootScrollView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View aboutMainFadingTopView;

    @NonNull
    public final View aboutMainFadingBottomView;

    @NonNull
    public final TextView aboutMainExpandText;

    /**
     * Parameters arrive in a different order from the field declarations, and each assignment
     * pairs a parameter with its field by position. Callers must pass arguments in exactly this
     * order, because swapping two same-typed arguments, such as two offer buttons, would compile
     * but wire the wrong views.
     */
    private SpecialOffersBinding(@NonNull ScrollView scrollView, @NonNull AppCompatButton appCompatButton, @NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View view2, @NonNull View view3, @NonNull TextView textView2, @NonNull AppCompatButton appCompatButton2, @NonNull AppCompatButton appCompatButton3, @NonNull AppCompatButton appCompatButton4, @NonNull ScrollView scrollView2, @NonNull AppCompatButton appCompatButton5, @NonNull AppCompatButton appCompatButton6, @NonNull AppCompatButton appCompatButton7, @NonNull TextView textView3, @NonNull View view4, @NonNull View view5, @NonNull TextView textView4) {
        this.rootScrollView = scrollView;
        this.primaryButton = appCompatButton;
        this.contentLayout = constraintLayout;
        this.dividerView = view;
        this.logoImage = imageView;
        this.titleText = textView;
        this.separatorOne = view2;
        this.separatorTwo = view3;
        this.subtitleText = textView2;
        this.offerButton1 = appCompatButton2;
        this.offerButton2 = appCompatButton3;
        this.offerButton3 = appCompatButton4;
        this.scrollView = scrollView2;
        this.actionButton1 = appCompatButton5;
        this.actionButton2 = appCompatButton6;
        this.actionButton3 = appCompatButton7;
        this.footerText = textView3;
        this.aboutMainFadingTopView = view4;
        this.aboutMainFadingBottomView = view5;
        this.aboutMainExpandText = textView4;
    }

    @NonNull
    public static SpecialOffersBinding bind(@NonNull View view) {
        View dividerView;
        View separatorOne;
        View separatorTwo;
        View fadingTopView;
        View fadingBottomView;
        int i = R.id.primary_button;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i);
        if (appCompatButton != null) {
            i = R.id.content_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            // The assignment inside the condition sets i to divider_view before searching, so i
            // stays correct if that view is the one missing.
            if (constraintLayout != null && (dividerView = ViewBindings.findChildViewById(view, (i = R.id.divider_view))) != null) {
                i = R.id.logo_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.title_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null && (separatorOne = ViewBindings.findChildViewById(view, (i = R.id.separator_one))) != null && (separatorTwo = ViewBindings.findChildViewById(view, (i = R.id.separator_two))) != null) {
                        i = R.id.subtitle_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.offer_button1;
                            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                            if (appCompatButton2 != null) {
                                i = R.id.offer_button2;
                                AppCompatButton appCompatButton3 = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                                if (appCompatButton3 != null) {
                                    i = R.id.offer_button3;
                                    AppCompatButton appCompatButton4 = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                                    if (appCompatButton4 != null) {
                                        // The root is cast rather than looked up, so a root that
                                        // is not a ScrollView fails with ClassCastException
                                        // instead of the missing-view message.
                                        ScrollView scrollView = (ScrollView) view;
                                        i = R.id.action_button1;
                                        AppCompatButton appCompatButton5 = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                                        if (appCompatButton5 != null) {
                                            i = R.id.action_button2;
                                            AppCompatButton appCompatButton6 = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                                            if (appCompatButton6 != null) {
                                                i = R.id.action_button3;
                                                AppCompatButton appCompatButton7 = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                                                if (appCompatButton7 != null) {
                                                    i = R.id.footer_text;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView3 != null && (fadingTopView = ViewBindings.findChildViewById(view, (i = R.id.about_main_fading_top_view))) != null && (fadingBottomView = ViewBindings.findChildViewById(view, (i = R.id.about_main_fading_bottom_view))) != null) {
                                                        i = R.id.about_main_expand_text;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView4 != null) {
                                                            // The same root ScrollView is passed twice, filling
                                                            // both rootScrollView and scrollView.
                                                            return new SpecialOffersBinding(scrollView, appCompatButton, constraintLayout, dividerView, imageView, textView, separatorOne, separatorTwo, textView2, appCompatButton2, appCompatButton3, appCompatButton4, scrollView, appCompatButton5, appCompatButton6, appCompatButton7, textView3, fadingTopView, fadingBottomView, textView4);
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
        // Reached only when some lookup returned null; the NullPointerException carries the full
        // resource name of the ID that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the root ScrollView that was passed to bind.
        return this.rootScrollView;
    }
}
