/*
 * Shows a payment receipt: point title and address, date and time, a bonus breakdown and a product
 * list. While the header fields are loading, their real views are made invisible and shimmers are
 * shown. Calling setReceiptDetails or setContent reveals them. setProducts shows the first four
 * products and wires a button that swaps between the short and full list.
 */
package com.zalderia.ui.widgets.cheque

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import sh.ChequeProductAdapter
import sh.UiChequeProduct
import com.zalderia.patriot.R
import com.zalderia.ui.payment.topay.QrPaymentOperation
import app.ui.binding2.ReceiptQrScannerBinding
import app.ui2.setShimmerVisibility
import view.makeInvisible
import view.show

class PaymentCheque @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the receipt layout and attaches it to this view. The child views referenced below,
     * including the nested bonus details view, come from this binding.
     */
    private val binding = ReceiptQrScannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created without synchronisation. The init block forces its creation when it attaches it to
     * the products list.
     */
    private val adapterBasket by lazy(LazyThreadSafetyMode.NONE) { ChequeProductAdapter() }

    init {
        // If no attributes are given, the header starts in its loading state.
        var showHeader = true

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.PaymentCheque)
            // first attribute of the PaymentCheque styleable
            showHeader = typedArray.getBoolean(0, true)
            // The TypedArray is recycled once its one boolean has been read.
            typedArray.recycle()
        }

        // Passing true hides the point, date and time views behind their shimmers until data
        // arrives.
        updateSectionsVisibility(showHeader)
        adapterBasket.setupRecyclerView(binding.receiptQrProductsList)
    }

    /**
     * Shows only the first four products and sets the button to expand. The listener keeps the
     * full list, so expanding needs no reload.
     */
    private fun showCollapsedProducts(products: List<UiChequeProduct>) {
        adapterBasket.submitList(products.take(4))
        with(binding.receiptQrMoreProductsButton) {
            setText(R.string.action_show_more)
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)
            // Each click replaces this listener with the opposite one. With 6 products: 4 are
            // shown, a click shows all 6, and a second click goes back to 4.
            setOnClickListener { showAllProducts(products) }
        }
    }

    private fun showAllProducts(products: List<UiChequeProduct>) {
        adapterBasket.submitList(products)
        with(binding.receiptQrMoreProductsButton) {
            setText(R.string.action_hide_more)
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)
            setOnClickListener { showCollapsedProducts(products) }
        }
    }

    /**
     * true means the point, date and time views are in the loading state; false means they show
     * their data.
     */
    private fun updateSectionsVisibility(isVisible: Boolean) {
        updatePointVisibility(isVisible)
        updateQrDetailsVisibility(isVisible)
    }

    private fun updateQrDetailsVisibility(isVisible: Boolean) {
        // The views are made invisible instead of gone, which keeps their space while the shimmer
        // runs.
        if (isVisible) {
            binding.receiptQrDate.makeInvisible()
            binding.receiptQrTime.makeInvisible()
        } else {
            binding.receiptQrDate.show()
            binding.receiptQrTime.show()
        }
        setShimmerVisibility(isVisible, true, binding.dateShimmer, binding.timeShimmer)
    }

    private fun updatePointVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.receiptQrPointTitle.root.makeInvisible()
            binding.receiptQrPointAddress.makeInvisible()
        } else {
            binding.receiptQrPointTitle.root.show()
            binding.receiptQrPointAddress.show()
        }
        setShimmerVisibility(isVisible, true, binding.pointTitleShimmer, binding.pointAddressShimmer)
    }

    /**
     * Fills the point header and then reveals it. The bonus line is shown only when currentBonus
     * parses as a number whose integer part is above zero.
     */
    fun setReceiptDetails(pointTitle: String?, pointAddress: String?, currentBonus: String? = null) {
        binding.receiptQrPointTitle.header.text = pointTitle
        binding.receiptQrPointAddress.text = context.getString(R.string.form_address, pointAddress)
        // A null or non-numeric currentBonus skips this block, and the block never hides the view.
        // A value of "0.5" truncates to 0 and is skipped, while "3.5" is shown as "3.5%" using the
        // raw string.
        currentBonus?.toFloatOrNull()?.let {
            if (it.toInt() > 0) {
                binding.receiptQrCurrentBonus.visibility = View.VISIBLE
                binding.receiptQrCurrentBonus.text = context.getString(R.string.form_addresses_place_bonus, "$currentBonus%")
            }
        }
        updatePointVisibility(isVisible = false)
    }

    /**
     * Sets date and time, reveals them, and passes the bonus breakdown to the nested
     * BonusesChangesDetails view.
     */
    fun setContent(operation: QrPaymentOperation) {
        binding.receiptQrDate.text = operation.date
        binding.receiptQrTime.text = operation.time
        updateQrDetailsVisibility(isVisible = false)
        binding.details.setContent(operation.bonusesChanges)
    }

    fun setProducts(products: List<UiChequeProduct>) {
        with(binding) {
            receiptQrProductsList.visibility = View.VISIBLE
            // The button only appears when there are more products than the four shown collapsed.
            // With four or fewer, the collapsed list already holds every product.
            receiptQrMoreProductsButton.visibility = if (products.size > 4) View.VISIBLE else View.GONE

            // Listing always starts collapsed, including when products are set again after being
            // expanded.
            showCollapsedProducts(products)
        }
    }

    companion object
}
