/*
 * Wraps an already inflated view with a ScrollView root by finding seven required children, one of
 * which is an included block wrapped in its own ChequeBinding. bind is the only factory here. It
 * checks the children in a fixed order, so the error always names exactly one id. The fields are
 * public and final, and the private constructor sets each of them once.
 */
package app.ui.binding2;

import com.zalderia.patriot.R;

public final class GiftCardSharingBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.ScrollView rootView;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout sharingCardContainer;

    @androidx.annotation.NonNull
    public final ChequeBinding giftCardSharingLayoutSendCheque;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareButton;

    @androidx.annotation.NonNull
    public final android.widget.TextView shareText;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText urlEditText;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout urlLayout;

    private GiftCardSharingBinding(@androidx.annotation.NonNull android.widget.ScrollView rootView,
            @androidx.annotation.NonNull android.widget.FrameLayout sharingCardContainer,
            @androidx.annotation.NonNull ChequeBinding sendCheque,
            @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView shareButton,
            @androidx.annotation.NonNull android.widget.TextView shareText,
            @androidx.annotation.NonNull android.widget.TextView title,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText urlEditText,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout urlLayout) {
        this.rootView = rootView;
        this.sharingCardContainer = sharingCardContainer;
        // The constructor parameter is short, but the field keeps the longer name taken from the
        // include's id. Callers use the field name.
        this.giftCardSharingLayoutSendCheque = sendCheque;
        this.shareButton = shareButton;
        this.shareText = shareText;
        this.title = title;
        this.urlEditText = urlEditText;
        this.urlLayout = urlLayout;
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static GiftCardSharingBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // The lookups run in a fixed order. If both the share button and the title were absent,
        // only the share button id is reported, because its lookup comes third and breaks out
        // before the title is checked.
        missingId: {
            id = R.id.gift_card_sharing_card_container;
            android.widget.FrameLayout sharingCardContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sharingCardContainer == null) {
                break missingId;
            }

            id = R.id.gift_card_sharing_layout_send_cheque;
            // The include is found as a plain View because the type of its root is set by the
            // included layout. ChequeBinding.bind then wraps it.
            android.view.View sendCheque = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sendCheque == null) {
                break missingId;
            }
            // This runs only after the null check above, so ChequeBinding.bind never receives null
            // from this path.
            ChequeBinding binding_sendCheque = ChequeBinding.bind(sendCheque);

            id = R.id.gift_card_sharing_share_button;
            androidx.appcompat.widget.AppCompatImageView shareButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.gift_card_sharing_share_text;
            android.widget.TextView shareText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.gift_card_sharing_title;
            android.widget.TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.gift_card_sharing_url_edit_text;
            com.google.android.material.textfield.TextInputEditText urlEditText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (urlEditText == null) {
                break missingId;
            }

            id = R.id.gift_card_sharing_url_layout;
            com.google.android.material.textfield.TextInputLayout urlLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (urlLayout == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. A root that is not a ScrollView is
            // caught here, after every child was already found.
            return new GiftCardSharingBinding((android.widget.ScrollView) rootView, sharingCardContainer,
                    binding_sendCheque, shareButton, shareText, title, urlEditText, urlLayout);
        }
        // id still holds the value assigned just before the failing lookup, so the name matches
        // the view that was absent.
        java.lang.String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
