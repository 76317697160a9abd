/*
 * Binds a ScrollView-rooted layout with ten required children: two buttons, a payment cheque
 * widget, two images, three text views, a segmented loader, and an included block wrapped in
 * ChequeBinding. bind is the only factory. It looks up the children in a fixed order and throws a
 * NullPointerException naming the first id that is absent; otherwise the private constructor
 * stores each one in a final public field. getRoot returns the ScrollView.
 */
package app.ui.binding2;

import com.zalderia.patriot.R;

public final class QrPaymentOperationInfoBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.ScrollView rootView;

    /**
     * The two MaterialButton fields share a type and are told apart only by their ids. The second
     * field keeps the id prefix in its name, but this one does not.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton authButton;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton qrPaymentOperationInfoAuthButtonBottom;

    /**
     * A custom view found directly by id. It is distinct from qrPaymentOperationInfoSendCheque
     * below, which is a binding wrapped around an included layout.
     */
    @androidx.annotation.NonNull
    public final com.zalderia.ui.widgets.cheque.PaymentCheque qrPaymentOperationInfoCheque;

    @androidx.annotation.NonNull
    public final android.widget.ImageView closeIcon;

    @androidx.annotation.NonNull
    public final android.widget.TextView code;

    @androidx.annotation.NonNull
    public final com.zalderia.common.assets.widgets.loaders.SegmentedLoader loader;

    @androidx.annotation.NonNull
    public final android.widget.TextView loginText;

    /**
     * Holds a typed binding for the include rather than the raw view, so the include's own
     * children are reached through ChequeBinding's fields.
     */
    @androidx.annotation.NonNull
    public final ChequeBinding qrPaymentOperationInfoSendCheque;

    @androidx.annotation.NonNull
    public final android.widget.ImageView successIcon;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    /**
     * The arguments are positional, and several share a type: the two buttons, and the three text
     * views code, loginText and title. Reordering parameters or arguments would swap fields
     * silently, without any compile error.
     */
    private QrPaymentOperationInfoBinding(@androidx.annotation.NonNull android.widget.ScrollView rootView,
            @androidx.annotation.NonNull com.google.android.material.button.MaterialButton authButton,
            @androidx.annotation.NonNull com.google.android.material.button.MaterialButton authButtonBottom,
            @androidx.annotation.NonNull com.zalderia.ui.widgets.cheque.PaymentCheque cheque,
            @androidx.annotation.NonNull android.widget.ImageView closeIcon,
            @androidx.annotation.NonNull android.widget.TextView code,
            @androidx.annotation.NonNull com.zalderia.common.assets.widgets.loaders.SegmentedLoader loader,
            @androidx.annotation.NonNull android.widget.TextView loginText,
            @androidx.annotation.NonNull ChequeBinding sendCheque,
            @androidx.annotation.NonNull android.widget.ImageView successIcon,
            @androidx.annotation.NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.authButton = authButton;
        this.qrPaymentOperationInfoAuthButtonBottom = authButtonBottom;
        this.qrPaymentOperationInfoCheque = cheque;
        this.closeIcon = closeIcon;
        this.code = code;
        this.loader = loader;
        this.loginText = loginText;
        this.qrPaymentOperationInfoSendCheque = sendCheque;
        this.successIcon = successIcon;
        this.title = title;
    }

    @androidx.annotation.NonNull
    @Override
    public android.widget.ScrollView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static QrPaymentOperationInfoBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // The lookups follow a fixed order. For example, if both the loader and the title were
        // missing, the loader id is reported, because it is the sixth lookup and the title is the
        // tenth.
        missingId: {
            id = R.id.qr_payment_operation_info_auth_button;
            com.google.android.material.button.MaterialButton authButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (authButton == null) {
                break missingId;
            }

            id = R.id.qr_payment_operation_info_auth_button_bottom;
            com.google.android.material.button.MaterialButton authButtonBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (authButtonBottom == null) {
                break missingId;
            }

            id = R.id.qr_payment_operation_info_cheque;
            com.zalderia.ui.widgets.cheque.PaymentCheque cheque = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cheque == null) {
                break missingId;
            }

            id = R.id.qr_payment_operation_info_close_icon;
            android.widget.ImageView closeIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.qr_payment_operation_info_code;
            android.widget.TextView code = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = R.id.qr_payment_operation_info_loader;
            // A typed lookup: if the view at this id is not a SegmentedLoader, the assignment
            // fails with ClassCastException, not the missing-view message.
            com.zalderia.common.assets.widgets.loaders.SegmentedLoader loader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.qr_payment_operation_info_login_text;
            android.widget.TextView loginText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loginText == null) {
                break missingId;
            }

            id = R.id.qr_payment_operation_info_send_cheque;
            // The include is fetched as a plain View because the type of its root comes from the
            // included layout. ChequeBinding.bind wraps it next.
            android.view.View sendCheque = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sendCheque == null) {
                break missingId;
            }
            // This runs only after the null check, so ChequeBinding.bind is never handed null from
            // here.
            ChequeBinding binding_sendCheque = ChequeBinding.bind(sendCheque);

            id = R.id.qr_payment_operation_info_succes_icon;
            android.widget.ImageView successIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (successIcon == null) {
                break missingId;
            }

            id = R.id.qr_payment_operation_info_title;
            android.widget.TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The ScrollView cast comes last, so a
            // wrong root type shows up only after every child was found.
            return new QrPaymentOperationInfoBinding((android.widget.ScrollView) rootView, authButton, authButtonBottom,
                    cheque, closeIcon, code, loader, loginText, binding_sendCheque, successIcon, title);
        }
        // id holds the resource from the step that broke out, so the message names that view.
        java.lang.String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
