/*
 * Lets the user choose one gift card that has a positive balance from a loaded list, and save it
 * as the selected card through the view model. The view model's giftCards LiveData switches
 * between a shimmer placeholder and the list. A tap rebuilds the list with one card flagged as
 * selected and hands it back to the adapter. The locally held selectedCard is compared by id with
 * viewModel.getSelectedCardId() to enable the save button and, on back press, to decide whether to
 * ask about unsaved changes. Leaving the screen goes through finishActivity.
 */
package com.zalderia.ui.giftcard.choose_gift_card

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapters.ItemListAdapter
import app.payments2.BaseFragment
import app.giftcard.ui.ChooseGiftCardViewModel
import com.zalderia.analytics.model.GiftCardParams
import app.ui.binding2.GiftCardChooserBinding as FragmentChooseGiftCardBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.giftcard.GiftCard
import app.ui3.showFragmentDialogWithMessages
import app.ui3.showFragmentSingleButtonDialog
import app.analytics.events.GiftCardEvent
import giftcard.ui.GiftCardAdapter
import loadable.handle as handleResource
import view.hide
import view.show
import by.kirich1409.viewbindingdelegate.viewBinding

class ChooseGiftCardFragment : BaseFragment(R.layout.fragment_choose_gift_card) {

    /**
     * Stays null until the user taps a card with a positive balance, and is not cleared after
     * saving.
     */
    private var selectedCard: GiftCard? = null
    override val viewModel: ChooseGiftCardViewModel by viewModels()
    private val binding by viewBinding(FragmentChooseGiftCardBinding::bind)

    private val adapter by lazy { GiftCardAdapter() }

    private val backPressedDispatcher by lazy { requireActivity().onBackPressedDispatcher }

    /**
     * Starts enabled, so this fragment intercepts back presses until finishActivity turns the
     * callback off.
     */
    private var onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Ask before leaving when a different card was picked but not saved
            selectedCard?.let { newSelectedGiftCard ->
                if (newSelectedGiftCard.id != viewModel.getSelectedCardId()) {
                    // The early return skips finishActivity, leaving the save-or-close choice to
                    // the dialog.
                    confirmUnsavedChanges()
                    return
                }
            }
            finishActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing the fragment as lifecycle owner removes the callback automatically when the
        // fragment is destroyed.
        backPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun initViews() {
        viewModel.giftCards.observe(viewLifecycleOwner) { loadable ->
            handleResource(loadable, onLoading = {
                binding.shimmer.show()
                binding.chooseGiftCardRecycler.hide()
            }, onSuccess = { giftCardPageable ->
                binding.shimmer.hide()
                binding.chooseGiftCardRecycler.show()
                renderGiftCards(giftCardPageable ?: emptyList())
            }, onError = {
                binding.shimmer.hide()
                handleCustomException(it)
            })
        }
    }

    override fun observeViewModel() {
        adapter.setItemClickListener(object : ItemListAdapter.ItemClickListener<GiftCard> {
            override fun onItemClick(model: GiftCard, view: View) {
                // Balance is a string, and an unparsable value counts as 0.0, so a card whose
                // balance is "0.00" or "abc" ignores taps.
                if ((model.balance.toDoubleOrNull() ?: 0.0) > 0.0) {
                    updateSelectedCard(model)

                    // toMutableList copies the list but not the cards, so setting isSelected below
                    // changes the same GiftCard objects the LiveData holds.
                    val data = viewModel.giftCards.value?.data?.toMutableList()

                    data?.let {
                        it.forEach { giftCard ->
                            giftCard.isSelected = selectedCard?.id == giftCard.id
                        }
                    }

                    // The adapter receives the whole list again, with only the tapped card's id
                    // marked as selected.
                    adapter.replaceItems(data ?: emptyList())
                }
            }

            override fun onItemLongClick(model: GiftCard, view: View): Boolean = false
        })

        binding.saveButton.setOnClickListener {
            selectedCard?.let { selectedCard ->
                screenTracker.track(
                    GiftCardEvent.CHANGE_GIFT_CARD, GiftCardParams(
                        amount = selectedCard.balance,
                        imageUrl = selectedCard.imageUrl
                    )
                )
            }

            // The analytics event is sent only when a card has been chosen, but saving runs either
            // way.
            saveSelectedCard()
        }
    }

    private fun renderGiftCards(giftCards: List<GiftCard>) {
        binding.chooseGiftCardRecycler.apply {
            adapter = this@ChooseGiftCardFragment.adapter
            // A new LinearLayoutManager is attached on every successful load.
            layoutManager = LinearLayoutManager(this@ChooseGiftCardFragment.context)
            this@ChooseGiftCardFragment.adapter.replaceItems(giftCards)
        }
    }

    private fun saveSelectedCard() {
        selectedCard?.let {
            // The confirmation dialog below appears even when no card was chosen, and its button
            // leaves the screen.
            viewModel.selectCard(it.id)
        }

        showFragmentSingleButtonDialog(
            R.string.choose_gift_card_selected_saved,
            buttonAction = {
                finishActivity()
            }
        )
    }

    private fun updateSelectedCard(card: GiftCard) {
        selectedCard = card
        // Tapping the card that is already saved disables the button, because there is nothing new
        // to save.
        binding.saveButton.isEnabled = selectedCard != null && selectedCard!!.id != viewModel.getSelectedCardId()
    }

    private fun confirmUnsavedChanges() {
        showFragmentDialogWithMessages(
            R.string.choose_gift_card_unsaved_label,
            positiveTextRes = R.string.action_save,
            negativeTextRes = R.string.action_close,
            positiveAction = {
                saveSelectedCard()
            },
            negativeAction = { finishActivity() }
        )
    }

    private fun finishActivity() {
        // Turning the callback off first lets later back presses pass through instead of reopening
        // the unsaved-changes prompt.
        onBackPressedCallback.isEnabled = false
        findNavController().navigateUp()
    }
}
