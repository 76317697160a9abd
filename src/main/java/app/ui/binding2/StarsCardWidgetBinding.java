/*
 * Binds a FrameLayout-rooted layout with twenty-two required children: eight text views, three
 * images, a button, two shimmer containers, two ConstraintLayout groups, four guidelines and two
 * plain divider views. inflate creates the layout and passes its root to bind. bind looks up each
 * child in the order its fields are declared and throws on the first missing id. If all are found,
 * the private constructor stores every reference in a final public field. Every lookup is
 * required, so removing any of these views from the layout, even a guideline or a divider, makes
 * bind throw.
 */
package app.ui.binding2;

import com.zalderia.patriot.R;

public final class StarsCardWidgetBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootView;

    /**
     * Typed only as View, so any view class at this id satisfies the lookup. widgetDivider below
     * is typed the same way.
     */
    @androidx.annotation.NonNull
    public final android.view.View actionDivider;

    /**
     * Declared as ShapeableImageView rather than ImageView, so the view at this id in the layout
     * must be that class or a subclass.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.imageview.ShapeableImageView cardBackgroundImage;

    @androidx.annotation.NonNull
    public final android.widget.ImageView starImage;

    @androidx.annotation.NonNull
    public final android.widget.ImageView starInfoImage;

    @androidx.annotation.NonNull
    public final android.widget.TextView actionCatalog;

    @androidx.annotation.NonNull
    public final android.widget.TextView actionGoods;

    @androidx.annotation.NonNull
    public final android.widget.TextView goodsCount;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton scannerButton;

    @androidx.annotation.NonNull
    public final android.widget.TextView scannerText;

    @androidx.annotation.NonNull
    public final android.widget.TextView starsCount;

    /**
     * Bound as a field separate from starsCount. bind finds both by id but does not check how they
     * are nested in the layout.
     */
    @androidx.annotation.NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout starsCountShimmer;

    @androidx.annotation.NonNull
    public final android.widget.TextView starsCountText;

    @androidx.annotation.NonNull
    public final android.widget.TextView widgetCountHiddenForm;

    @androidx.annotation.NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout widgetCountShimmer;

    /**
     * The two ConstraintLayout groups, widgetFullForm and widgetHiddenForm, are only found here.
     * bind sets no visibility or state on either of them.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout widgetFullForm;

    /**
     * The guidelines are bound like any other child. The layout must keep all four with these ids,
     * or bind throws the missing-view error.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineActionH;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineHalfV;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineIconH;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineIconV;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout widgetHiddenForm;

    @androidx.annotation.NonNull
    public final android.widget.TextView widgetTitleHiddenForm;

    @androidx.annotation.NonNull
    public final android.view.View widgetDivider;

    /**
     * The constructor takes twenty-three positional arguments, eight of them TextView. Reordering
     * parameters, or the arguments in bind, would assign text views to the wrong fields without a
     * compile error.
     */
    private StarsCardWidgetBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
            @androidx.annotation.NonNull android.view.View actionDivider,
            @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView cardBackgroundImage,
            @androidx.annotation.NonNull android.widget.ImageView starImage,
            @androidx.annotation.NonNull android.widget.ImageView starInfoImage,
            @androidx.annotation.NonNull android.widget.TextView actionCatalog,
            @androidx.annotation.NonNull android.widget.TextView actionGoods,
            @androidx.annotation.NonNull android.widget.TextView goodsCount,
            @androidx.annotation.NonNull com.google.android.material.button.MaterialButton scannerButton,
            @androidx.annotation.NonNull android.widget.TextView scannerText,
            @androidx.annotation.NonNull android.widget.TextView starsCount,
            @androidx.annotation.NonNull com.facebook.shimmer.ShimmerFrameLayout starsCountShimmer,
            @androidx.annotation.NonNull android.widget.TextView starsCountText,
            @androidx.annotation.NonNull android.widget.TextView widgetCountHiddenForm,
            @androidx.annotation.NonNull com.facebook.shimmer.ShimmerFrameLayout widgetCountShimmer,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout widgetFullForm,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline guidelineActionH,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline guidelineHalfV,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline guidelineIconH,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline guidelineIconV,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout widgetHiddenForm,
            @androidx.annotation.NonNull android.widget.TextView widgetTitleHiddenForm,
            @androidx.annotation.NonNull android.view.View widgetDivider) {
        // Each assignment stores a reference once. No field is reassigned after construction.
        this.rootView = rootView;
        this.actionDivider = actionDivider;
        this.cardBackgroundImage = cardBackgroundImage;
        this.starImage = starImage;
        this.starInfoImage = starInfoImage;
        this.actionCatalog = actionCatalog;
        this.actionGoods = actionGoods;
        this.goodsCount = goodsCount;
        this.scannerButton = scannerButton;
        this.scannerText = scannerText;
        this.starsCount = starsCount;
        this.starsCountShimmer = starsCountShimmer;
        this.starsCountText = starsCountText;
        this.widgetCountHiddenForm = widgetCountHiddenForm;
        this.widgetCountShimmer = widgetCountShimmer;
        this.widgetFullForm = widgetFullForm;
        this.guidelineActionH = guidelineActionH;
        this.guidelineHalfV = guidelineHalfV;
        this.guidelineIconH = guidelineIconH;
        this.guidelineIconV = guidelineIconV;
        this.widgetHiddenForm = widgetHiddenForm;
        this.widgetTitleHiddenForm = widgetTitleHiddenForm;
        this.widgetDivider = widgetDivider;
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static StarsCardWidgetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params but returns the inflated FrameLayout
        // itself, which bind needs. When attachToParent is true, parent must be non-null.
        android.view.View root = inflater.inflate(R.layout.layout_stars_card_widget, parent, false);
        // addView runs before bind, so a bind failure leaves the view already attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static StarsCardWidgetBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // The lookup order matches the field order. If both stars_count_shimmer and widget_divider
        // were missing, only stars_count_shimmer is reported, because it is the eleventh lookup
        // and widget_divider is the twenty-second.
        missingId: {
            id = R.id.action_divider;
            // The helper searches the root's children and their descendants, not the root itself,
            // so every required view here must sit below the FrameLayout root.
            android.view.View actionDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionDivider == null) {
                break missingId;
            }

            id = R.id.card_background_image;
            // The helper's result is assigned to a typed local. If the view at this id is a plain
            // ImageView rather than a ShapeableImageView, this line throws ClassCastException
            // instead of reaching the break.
            com.google.android.material.imageview.ShapeableImageView cardBackgroundImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cardBackgroundImage == null) {
                break missingId;
            }

            // Field names do not always mirror ids: image_star becomes starImage. When renaming,
            // search by the id.
            id = R.id.image_star;
            android.widget.ImageView starImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (starImage == null) {
                break missingId;
            }

            id = R.id.image_star_info;
            android.widget.ImageView starInfoImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (starInfoImage == null) {
                break missingId;
            }

            id = R.id.stars_card_action_catalog;
            android.widget.TextView actionCatalog = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionCatalog == null) {
                break missingId;
            }

            id = R.id.stars_card_action_goods;
            android.widget.TextView actionGoods = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionGoods == null) {
                break missingId;
            }

            id = R.id.stars_card_goods_count;
            android.widget.TextView goodsCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (goodsCount == null) {
                break missingId;
            }

            id = R.id.stars_card_scanner_button;
            com.google.android.material.button.MaterialButton scannerButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scannerButton == null) {
                break missingId;
            }

            id = R.id.stars_card_scanner_text;
            android.widget.TextView scannerText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scannerText == null) {
                break missingId;
            }

            // This id ends in _number, but its field is starsCount. The separate starsCountText
            // field comes from stars_count_text.
            id = R.id.stars_count_number;
            android.widget.TextView starsCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (starsCount == null) {
                break missingId;
            }

            // The shimmer containers are looked up by their own ids, apart from the text views
            // near them.
            id = R.id.stars_count_shimmer;
            com.facebook.shimmer.ShimmerFrameLayout starsCountShimmer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (starsCountShimmer == null) {
                break missingId;
            }

            id = R.id.stars_count_text;
            android.widget.TextView starsCountText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (starsCountText == null) {
                break missingId;
            }

            id = R.id.stars_widget_count_hidden_form;
            android.widget.TextView widgetCountHiddenForm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (widgetCountHiddenForm == null) {
                break missingId;
            }

            id = R.id.stars_widget_count_shimmer;
            com.facebook.shimmer.ShimmerFrameLayout widgetCountShimmer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (widgetCountShimmer == null) {
                break missingId;
            }

            // The full-form group is the fifteenth lookup, so it is checked before all four
            // guidelines and before the hidden-form group.
            id = R.id.stars_widget_full_form;
            androidx.constraintlayout.widget.ConstraintLayout widgetFullForm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (widgetFullForm == null) {
                break missingId;
            }

            // The four guideline lookups run in order: action_h, half_v, icon_h, icon_v. A missing
            // guideline is reported by its own id, like any other view.
            id = R.id.stars_widget_guideline_action_h;
            androidx.constraintlayout.widget.Guideline guidelineActionH = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guidelineActionH == null) {
                break missingId;
            }

            id = R.id.stars_widget_guideline_half_v;
            androidx.constraintlayout.widget.Guideline guidelineHalfV = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guidelineHalfV == null) {
                break missingId;
            }

            id = R.id.stars_widget_guideline_icon_h;
            androidx.constraintlayout.widget.Guideline guidelineIconH = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guidelineIconH == null) {
                break missingId;
            }

            id = R.id.stars_widget_guideline_icon_v;
            androidx.constraintlayout.widget.Guideline guidelineIconV = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guidelineIconV == null) {
                break missingId;
            }

            // The hidden-form group comes after the guidelines, so if both were missing, the first
            // missing guideline is the one named.
            id = R.id.stars_widget_hidden_form;
            androidx.constraintlayout.widget.ConstraintLayout widgetHiddenForm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (widgetHiddenForm == null) {
                break missingId;
            }

            id = R.id.stars_widget_title_hidden_form;
            android.widget.TextView widgetTitleHiddenForm = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (widgetTitleHiddenForm == null) {
                break missingId;
            }

            // The last lookup. Reaching past it means all twenty-two children were found.
            id = R.id.widget_divider;
            android.view.View widgetDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (widgetDivider == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which matches the lookup
            // order above. The FrameLayout cast runs here, so a wrong root type throws
            // ClassCastException only after every child was found.
            return new StarsCardWidgetBinding((android.widget.FrameLayout) rootView, actionDivider, cardBackgroundImage,
                    starImage, starInfoImage, actionCatalog, actionGoods, goodsCount, scannerButton, scannerText,
                    starsCount, starsCountShimmer, starsCountText, widgetCountHiddenForm, widgetCountShimmer,
                    widgetFullForm, guidelineActionH, guidelineHalfV, guidelineIconH, guidelineIconV, widgetHiddenForm,
                    widgetTitleHiddenForm, widgetDivider);
        }
        // id still holds the resource from the step that broke out, and its name is put into the
        // message.
        java.lang.String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
