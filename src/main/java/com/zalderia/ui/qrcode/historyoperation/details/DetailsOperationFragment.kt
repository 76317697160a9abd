/*
 * Shows the details of one operation passed in through navigation arguments: status, place, date,
 * amounts, a goods list that can be expanded or collapsed, and a receipt link. The view model is
 * built from that operation. initObservers renders each of the view model's three flows into its
 * own part of the screen and drives the loader from loadState. initViews attaches the adapter and
 * divider to the goods list. Each render method returns early on null input and only ever shows
 * its group, never hides it.
 */
package com.zalderia.ui.qrcode.historyoperation.details

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.payments2.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding2.OperationDetailsBinding as FragmentDetailsOperationBinding
import com.zalderia.patriot.R
import com.zalderia.staff.domain.models.operation.Operation
import com.zalderia.staff.domain.models.operation.OperationStatus
import app.util2.formatDayMonthName
import app.util2.parseDate
import ui.recycler.decoration.DividerDecoration
import app.text.commaToDot
import app.text.formatWithThousands
import kotlinx.coroutines.flow.collectLatest
import app.lifecycle.launchOnStarted
import loadable.handle
import xg.DetailsOperationFragmentArgs
import xg.DetailsViewModelFactory
import xg.GoodsAdapter
import app.ui.utils.getQuantityStringFromFragment
import app.tariff.units.UiText
import app.ui2.setTextOrHideGone
import app.ui3.showToastRes
import view.hide
import view.show

class DetailsOperationFragment : BaseFragment(R.layout.fragment_details_operation) {

    private val args : DetailsOperationFragmentArgs by navArgs()
    private val binding by viewBinding(FragmentDetailsOperationBinding::bind)
    /**
     * The factory reads args.operation, so the navigation arguments must be present when viewModel
     * is first used.
     */
    override val viewModel: DetailsOperationViewModel by viewModels {
        DetailsViewModelFactory(args.operation)
    }

    private val goodsAdapter = GoodsAdapter()

    private fun String?.formatAmount(): String {
        return this
            ?.toDoubleOrNull()
            ?.formatWithThousands()
            ?.commaToDot()
            .orEmpty()
    }

    /**
     * SUCCESS, NEW and READY share the "ready" label. NONE falls back to the raw state text, which
     * is empty if state is null. There is no else branch, so each status needs a case here and in
     * mapStatusIcon.
     */
    private fun Operation.mapStatusText(): UiText {
        return when (status) {
            OperationStatus.SUCCESS, OperationStatus.NEW, OperationStatus.READY ->
                UiText.Resource(R.string.history_type_operation_ready)

            OperationStatus.CANCEL ->
                UiText.Resource(R.string.history_type_operation_cancel)

            OperationStatus.PROCESSED ->
                UiText.Resource(R.string.history_type_operation_processed)

            OperationStatus.ERROR ->
                UiText.Resource(R.string.history_type_operation_error)

            OperationStatus.NONE ->
                UiText.Plain(state.orEmpty())
        }
    }

    /**
     * Returns null only for NONE, and renderOperation then leaves the icon as it was.
     */
    private fun mapStatusIcon(status: OperationStatus): Int? {
        return when (status) {
            OperationStatus.SUCCESS,
            OperationStatus.NEW,
            OperationStatus.READY -> R.drawable.ic_operation_status_ready
            OperationStatus.CANCEL -> R.drawable.ic_operation_status_cancel
            OperationStatus.PROCESSED -> R.drawable.ic_operation_status_processed
            OperationStatus.ERROR -> R.drawable.ic_operation_status_error
            OperationStatus.NONE -> null
        }
    }

    /**
     * Each visible state re-binds the click listener, so one button toggles between expandGoods
     * and collapseGoods. The arrow sits in the end drawable slot.
     */
    private fun renderGoodsExpandButton(state: DetailsOperationViewModel.ExpandState) {
        when (state) {
            DetailsOperationViewModel.ExpandState.NO_NEED_TO_EXPAND -> {
                binding.operationDetailsGoodsExpandButton.hide()
            }

            DetailsOperationViewModel.ExpandState.COLLAPSED -> {
                binding.operationDetailsGoodsExpandButton.apply {
                    show()
                    setText(R.string.action_show_more)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down,
                        0
                    )
                    setOnClickListener { viewModel.expandGoods() }
                }
            }

            DetailsOperationViewModel.ExpandState.EXPANDED -> {
                binding.operationDetailsGoodsExpandButton.apply {
                    show()
                    setText(R.string.action_hide_more)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_up,
                        0
                    )
                    setOnClickListener { viewModel.collapseGoods() }
                }
            }
        }
    }

    /**
     * A null or empty state leaves the goods group in whatever visibility it already had.
     */
    private fun renderGoodsState(state: DetailsOperationViewModel.GoodsState?) {
        state ?: return

        if (state.goods.isEmpty()) return

        binding.goodsGroup.show()
        // The count comes from state.total, not from the size of the list handed to the adapter.
        binding.goodsCount.text = getString(
            R.string.s_s, state.total.toString(),
            getQuantityStringFromFragment(R.plurals.plurals_goods, state.total)
        )
        goodsAdapter.setItems(state.goods)

        renderGoodsExpandButton(state.listState)
    }

    private fun renderOperation(operation: Operation?) {
        operation ?: return

        with(binding) {
            place.setTextOrHideGone(operation.place)

            // The icon is shown only when a drawable exists for the status.
            mapStatusIcon(operation.status)?.let {
                statusIcon.setImageResource(it)
                statusIcon.show()
            }

            status.text = operation.mapStatusText().resolve(requireContext())

            // Date and time are joined through the two-placeholder s_s string. The date part is
            // parsed first and then reformatted with the month name.
            val dateText = getString(
                R.string.s_s,
                operation.dateWithoutTimeOrEmpty.parseDate().formatDayMonthName(),
                operation.timeOrEmpty
            )

            date.setTextOrHideGone(dateText)
            // Sum and bank card amounts carry the rouble unit string, while earn and spent show
            // the bare formatted number.
            sum.value = getString(
                R.string.s_rouble_unit_without_penny,
                operation.amount.formatAmount()
            )
            earn.value = operation.amountEarn.formatAmount()
            spent.value = operation.amountSpend.formatAmount()
            bankCard.value = getString(
                R.string.s_rouble_unit_without_penny,
                operation.extraAmount.formatAmount()
            )
        }
    }

    /**
     * With no receipt link the receipt group stays hidden. Otherwise the button opens the link in
     * a web view titled with the receipt string.
     */
    private fun renderReceipt(receipt: String?) {
        receipt ?: return

        binding.receiptGroup.show()
        binding.receiptButton.setOnClickListener {
            navigator.openWebView(
                title = getString(R.string.history_payment_receipt),
                url = receipt
            )
        }
    }

    override fun onHideLoading() {
        binding.loader.hide()
    }

    override fun onShowLoading() {
        binding.loader.show()
    }

    override fun initObservers() {
        launchOnStarted {
            // collectLatest cancels a render still in progress when a newer value arrives.
            viewModel.operation.collectLatest(::renderOperation)
        }

        launchOnStarted {
            viewModel.goodsState.collectLatest(::renderGoodsState)
        }

        launchOnStarted {
            viewModel.receiptLink.collectLatest(::renderReceipt)
        }

        // loadState is observed against viewLifecycleOwner. An error hides the loader before
        // showing the toast, so the spinner does not stay on screen.
        viewModel.loadState.observe(viewLifecycleOwner) { loadable ->

            loadable.handle(
                onLoading = { onShowLoading() },
                onSuccess = { onHideLoading() },
                onError = {
                    onHideLoading()
                    requireContext().showToastRes(R.string.history_error_load_goods_list)
                }
            )
        }

    }

    override fun initViews() {
        with(binding.goodsRecycler) {
            adapter = goodsAdapter
            // The divider is tinted before it is added. If the drawable cannot be loaded, the list
            // gets no divider decoration.
            ContextCompat.getDrawable(binding.root.context, R.drawable.divider)?.let { drawable ->
                drawable.setTint(ContextCompat.getColor(requireContext(), R.color.color_divider))
                addItemDecoration(DividerDecoration(drawable))
            }
        }
    }
}
