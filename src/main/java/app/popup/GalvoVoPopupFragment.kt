/*
 * Shows a blocking dialog built from a GalvoVoDate. The banner, title, description, call button
 * and web button each appear only when their field is present. Back presses and outside taps
 * cannot dismiss it. The close button finishes the hosting activity instead of just the dialog,
 * and the phone and web helpers are resolved from the Koin scope only when first needed.
 */
package app.popup

import app.web.PhoneCaller
import web.WebNavigator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.galvovo.GalvoVoDate
import app.ui.binding2.GalvoVoBinding as PopupDeadAppBinding
import org.koin.android.ext.android.getKoinScope
import view.loadUrl
import view.show

class GalvoVoPopupFragment(
    private val date: GalvoVoDate
) : DialogFragment(R.layout.popup_dead_app) {

    companion object {
        fun show(fragmentManager: FragmentManager, date: GalvoVoDate) {
            GalvoVoPopupFragment(date).show(fragmentManager, GalvoVoPopupFragment::class.java.simpleName)
        }
    }

    private val binding: PopupDeadAppBinding by viewBinding(PopupDeadAppBinding::bind)

    /**
     * Resolved lazily, so the lookup happens on the first tap of the matching button, not when the
     * dialog opens.
     */
    private val phoneCaller: PhoneCaller by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }
    private val webNavigator: WebNavigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }

    private fun onPhoneClick(phone: String, view: View) {
        phone.let { phoneCaller.dial(it) }
    }

    private fun onWebClick(webUrl: String, view: View) {
        webUrl.let { webNavigator.open(it) }
    }

    private fun onCloseClick(view: View) {
        // Finishes the whole activity; if the fragment is not attached to one, the tap does
        // nothing.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set in onViewCreated so the dialog never becomes dismissable by back or outside touch;
        // closeAppButton is the only way out.
        isCancelable = false

        // With no banner the image view keeps its layout content; if the URL fails to load, the
        // placeholder drawable is shown.
        date.deadBanner?.let { banner ->
            binding.image.loadUrl(banner, placeholder = R.drawable.no_image_placeholder, error = R.drawable.no_image_placeholder)
        }

        // show() is called only for present fields, so views for null fields keep the visibility
        // set in the layout.
        date.title?.let {
            binding.title.show()
            binding.title.text = it
        }
        date.subtitle?.let {
            binding.description.show()
            binding.description.text = it
        }

        date.phoneNumber?.let { phone ->
            binding.callButton.show()
            binding.callButton.setOnClickListener { view -> onPhoneClick(phone, view) }
        }

        date.webAddress?.let { webUrl ->
            binding.galvoVoGoTo.show()
            // The button is shown only when webAddress exists, but its label is taken from
            // webActionTitle.
            binding.galvoVoGoTo.text = date.webActionTitle
            binding.galvoVoGoTo.setOnClickListener { view -> onWebClick(webUrl, view) }
        }

        binding.closeAppButton.setOnClickListener { view -> onCloseClick(view) }
    }
}
