/*
 * Fills a contacts screen from app-wide config values that are read once, when the fragment is
 * constructed. initViews does all the binding: an optional banner image, one schedule view per
 * opening-hours entry, a localized temporary-closure notice, and the contact rows. Clicks go to
 * injected helpers that dial, open links, or navigate to a web view showing a map entry; email
 * goes through the base fragment's viewModel. When the contacts config is null, none of the
 * contact rows, social buttons or website link are bound.
 */
package com.zalderia.feature.contacts

import app.web.PhoneCaller
import web.WebNavigator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.payments2.BaseFragment as BaseViewModelFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding4.CardHeaderBinding
import app.ui.binding4.ScrollItemBinding as FragmentContactsBinding
import view.hide
import view.loadResource
import view.makeTextClickable
import view.show
import app.util.isRussianLocale
import app.di3.AppModules
import app.features.ModuleMenuHelper
import app.config.ContactsModel
import app.config.OpenHoursModel
import app.config.TemporarilyClosedPartners
import app.navigation.WebViewApi
import app.navigation.navigateSafe
import org.koin.core.component.inject
import app.ui.utils.getResourceId
import app.ui.item.ScheduleItemView
import app.text.stripUrlScheme

class ContactsFragment : BaseViewModelFragment(R.layout.fragment_contacts) {

    private val binding: FragmentContactsBinding by viewBinding(FragmentContactsBinding::bind)

    private val mapLauncher: WebViewApi by inject()
    private val linkOpener: WebNavigator by inject()
    private val contactDialer: PhoneCaller by inject()
    private val locationRepository: ModuleMenuHelper by inject()
    /**
     * Read at construction; a null value skips the whole contacts block in initViews.
     */
    private val contactsModel: ContactsModel? = AppModules.config.contacts
    private val openHours: List<OpenHoursModel> = AppModules.config.openHours
    private val headerTexts: TemporarilyClosedPartners? = AppModules.config.temporarilyClosed

    companion object

    /**
     * Each entry pairs a button with its link. A blank link hides the button, and any other link
     * shows it and opens it on click, so each button is handled on its own.
     */
    private fun bindSocialMediaButtons(map: HashMap<View, String>) {
        map.forEach { (imageView, link) ->
            if (link.isBlank()) {
                imageView.hide()
            } else {
                imageView.show()
                imageView.setOnClickListener { linkOpener.open(link) }
            }
        }
    }

    /**
     * The label (first) is written to secondText and the value (second) to firstText.
     */
    private fun bindFeedbackRow(row: CardHeaderBinding, first: String?, second: String?, iconRes: Int) {
        row.secondText.text = first
        row.firstText.text = second
        row.imageView.setImageResource(iconRes)
    }

    override fun initViews() {
        // The banner is optional and is looked up by its resource name.
        val bannerId = requireContext().getResourceId("contacts_banner", "drawable")
        // A missing banner can come back as null or as 0, and both leave the banner view
        // untouched.
        if (bannerId != null && bannerId != 0) {
            ContextCompat.getDrawable(requireContext(), bannerId)?.let { drawable ->
                binding.imageRatio.also {
                    it.loadResource(bannerId)
                    // The drawable's own minimum size sets the view's ratio; for example, 1200 by
                    // 400 is passed as 1200 and 400.
                    it.setRatio(drawable.minimumWidth, drawable.minimumHeight)
                }
            }
        }

        // Positions start at 1, so entries 0 and 1 go to slots 1 and 2, keeping the config order.
        openHours.forEachIndexed { index, item ->
            ScheduleItemView(requireContext()).also {
                it.setTitle(if (isRussianLocale()) item.titleRu else item.titleEng)
                it.setWorkIntervals(item.workTimeIntervalModel)
                it.setIcon(item.type)
            }.attachTo(binding.actionRow, index + 1)
        }
        headerTexts?.let {
            binding.dateText.text = if (isRussianLocale()) it.titleRu else it.titleEng
            binding.priceText.text = if (isRussianLocale()) it.textRu else it.textEng
        }
        contactsModel?.let { model ->
            bindFeedbackRow(binding.topBlock, getString(R.string.contacts_call_label), model.phone, R.drawable.ic_phone)
            bindFeedbackRow(binding.leftBlock, getString(R.string.contacts_email_label), model.mail, R.drawable.ic_email)
            // An empty address hides the row and attaches no map click.
            if (model.address.length > 0) {
                bindFeedbackRow(binding.feedbackAddress, getString(R.string.contacts_address_label), model.address, R.drawable.ic_address)
                binding.feedbackAddress.root.setOnClickListener {
                    // The "location" entry is looked up on each click. If it is missing, the click
                    // does nothing, and a null link is passed as an empty string.
                    locationRepository.findMenuEntry("location")?.let { location ->
                        navigateSafe(findNavController(), mapLauncher.webView(location.link.orEmpty(), location.title))
                    }
                }
            } else binding.feedbackAddress.root.hide()
            hashMapOf<View, String>(
                binding.thumbImage to model.vkUrl,
                binding.iconImage to model.instagramUrl,
                binding.arrowImage to model.whatsappUrl,
                binding.badgeImage to model.telegramUrl,
            ).also { bindSocialMediaButtons(it) }
            // Only the displayed text has its scheme stripped; the click opens the full website
            // value.
            if (model.website.length > 0) {
                binding.contactsTextWebsite.text = model.website.stripUrlScheme()
                binding.contactsTextWebsite.makeTextClickable(underline = false, onClick = {
                    linkOpener.open(model.website)
                })
            } else binding.contactsTextWebsite.hide()

            // Tapping the phone row dials model.phone, and tapping the email row asks the
            // viewModel to send mail to model.mail.
            binding.topBlock.root.setOnClickListener {
                contactDialer.dial(model.phone)
            }
            binding.leftBlock.root.setOnClickListener {
                viewModel.sendEmailMessage(model.mail)
            }
        }
    }
}
