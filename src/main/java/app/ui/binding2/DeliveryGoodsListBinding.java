/*
 * Gives typed access to a layout rooted in a SwipeRefreshLayout that contains an app bar, a
 * collapsing toolbar, a chip row in a horizontal scroller, a list, a placeholder, a price button
 * and a nested block bound by DeliveryPartnerInfoBinding. Instances come only from bind, which
 * wraps a view hierarchy that already exists. bind looks up ten children by id in a fixed order,
 * hands the nested block to DeliveryPartnerInfoBinding.bind and treats the root itself as the
 * refresh layout. The first absent child stops the walk, and its resource name goes into the
 * thrown NullPointerException.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderia.common.assets.widgets.CustomPlaceHolder;
import com.zalderia.patriot.R;
import com.zalderia.ui.widgets.payments.PriceButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeliveryGoodsListBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;

    public final AppBarLayout deliveryGoodsListAppbar;

    public final PriceButton deliveryGoodsListArrangeButton;

    public final ChipGroup chipCategories;

    public final HorizontalScrollView deliveryGoodsListChipsScrollView;

    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Wraps the child found under delivery_goods_list_collapsing_layout, giving access to that
     * block's own ten views through a second binding.
     */
    public final DeliveryPartnerInfoBinding deliveryGoodsListPartnerInfo;

    public final CoordinatorLayout coordinator;

    public final CustomPlaceHolder deliveryGoodsListPlaceholder;

    public final RecyclerView deliveryGoodsListRecycler;

    /**
     * Refers to the same SwipeRefreshLayout that getRoot() returns.
     */
    public final SwipeRefreshLayout deliveryGoodsListRoot;

    public final Toolbar deliveryGoodsListToolbar;

    /**
     * Parameter names differ from field names (collapsingLayout becomes
     * deliveryGoodsListPartnerInfo, refreshLayout becomes deliveryGoodsListRoot), so the argument
     * order in bind is what ties each view to its field.
     */
    private DeliveryGoodsListBinding(SwipeRefreshLayout rootView, AppBarLayout appBar,
            PriceButton arrangeButton, ChipGroup chipCategories,
            HorizontalScrollView chipsScrollView, CollapsingToolbarLayout collapsingToolbar,
            DeliveryPartnerInfoBinding collapsingLayout, CoordinatorLayout coordinator,
            CustomPlaceHolder placeholder, RecyclerView recycler, SwipeRefreshLayout refreshLayout,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.deliveryGoodsListAppbar = appBar;
        this.deliveryGoodsListArrangeButton = arrangeButton;
        this.chipCategories = chipCategories;
        this.deliveryGoodsListChipsScrollView = chipsScrollView;
        this.collapsingToolbar = collapsingToolbar;
        this.deliveryGoodsListPartnerInfo = collapsingLayout;
        this.coordinator = coordinator;
        this.deliveryGoodsListPlaceholder = placeholder;
        this.deliveryGoodsListRecycler = recycler;
        this.deliveryGoodsListRoot = refreshLayout;
        this.deliveryGoodsListToolbar = toolbar;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static DeliveryGoodsListBinding bind(View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.delivery_goods_list_appbar;
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.delivery_goods_list_arrange_button;
            PriceButton arrangeButton = (PriceButton) ViewBindings.findChildViewById(rootView, id);
            if (arrangeButton == null) {
                break missingId;
            }

            id = R.id.delivery_goods_list_chip_categories;
            ChipGroup chipCategories = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (chipCategories == null) {
                break missingId;
            }

            id = R.id.delivery_goods_list_chips_scroll_view;
            HorizontalScrollView chipsScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (chipsScrollView == null) {
                break missingId;
            }

            id = R.id.delivery_goods_list_collapsing;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.delivery_goods_list_collapsing_layout;
            // Fetched as a plain View; its type is checked only inside
            // DeliveryPartnerInfoBinding.bind, through that method's cast of this view.
            View collapsingLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingLayout == null) {
                break missingId;
            }
            // The nested bind runs right away, before the coordinator lookup. If one of its own
            // children is missing, it throws its own NullPointerException naming that child, and
            // the exception propagates out of this method without reaching the error path below.
            // Its cast of this view to ShadowView can likewise fail here.
            DeliveryPartnerInfoBinding binding_collapsingLayout = DeliveryPartnerInfoBinding.bind(collapsingLayout);

            id = R.id.delivery_goods_list_coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.delivery_goods_list_placeholder;
            CustomPlaceHolder placeholder = (CustomPlaceHolder) ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.delivery_goods_list_recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The refresh layout is not looked up: it is the root itself. This cast throws
            // ClassCastException when the root is not a SwipeRefreshLayout, before the toolbar is
            // searched.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.delivery_goods_list_toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView and refreshLayout are the same object, so getRoot() and
            // deliveryGoodsListRoot both return it.
            return new DeliveryGoodsListBinding((SwipeRefreshLayout) rootView, appBar, arrangeButton, chipCategories, chipsScrollView, collapsingToolbar, binding_collapsingLayout, coordinator, placeholder, recycler, refreshLayout, toolbar);
        }
        // Reached only by a break, when id holds the lookup that returned null; for example, it is
        // the delivery_goods_list_placeholder id if every earlier child was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
