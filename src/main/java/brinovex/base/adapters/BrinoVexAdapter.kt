/*
 * Shows a mixed RecyclerView list of offer cards and tariff strips, choosing a layout for each row
 * from the viewType that its BrinoVexItem subtype reports. getItemViewType passes that code to
 * onCreateViewHolder, which inflates the matching binding. It also passes it to onBindViewHolder,
 * which casts the item and holder back to the paired types before binding. Offer cards forward
 * their taps to lambdas carried by GoodPartner, while each tariff row hosts its own horizontal
 * TariffsAdapter. BrinoVexDiffCallback lets submitList work out minimal updates.
 */
package brinovex.base.adapters

import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RalneLorGoodBinding
import app.ui.binding2.TariffListPreviewBinding
import app.ui2.setBonusText
import app.ui2.setMoreOffersText
import app.ui2.setOldPriceStrikethrough
import app.ui2.setPriceText
import app.ui2.setTextOrHideGone
import com.zalderia.models.subscription.UiTariff
import com.zalderia.patriot.R
import view.hide
import view.loadUrl
import view.show

class BrinoVexAdapter :
    ListAdapter<BrinoVexItem, RecyclerView.ViewHolder>(BrinoVexDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.d("aaaaaaa", "onBindViewHolder itemViewType = ${holder.itemViewType} position = $position")
        // The casts below hold because each holder was created for the same viewType that
        // getItemViewType read from the item at this position. A view type without a branch here
        // binds nothing.
        when (holder.itemViewType) {
            BrinoVexItem.TYPE_HOT_OFFER -> {
                val item = getItem(position) as GoodPartner
                (holder as GoodViewHolder).bind(item)
            }

            BrinoVexItem.TYPE_TARIFFS -> {
                val item = getItem(position) as TariffsItem
                (holder as BrinoVexAdapter.TariffsViewHolder).bindTariffs(item.tariffs)
            }
        }
    }

    /**
     * Only the two BrinoVexItem types are accepted; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            BrinoVexItem.TYPE_HOT_OFFER -> {
                Log.d("aaaaaaa", "onCreateViewHolder TYPE_HOT_OFFER")
                val vh = RalneLorGoodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The card image is forced into a square one third of the screen width in pixels.
                // For example, 1080 px gives 360 x 360, and integer division drops any remainder.
                val screenSize = parent.context.resources.displayMetrics.widthPixels
                val imageWidth = screenSize / 3
                vh.cardImage.layoutParams.width = imageWidth
                vh.cardImage.layoutParams.height = imageWidth
                GoodViewHolder(vh)
            }

            BrinoVexItem.TYPE_TARIFFS -> {
                Log.d("aaaaaaa", "onCreateViewHolder TYPE_TARIFFS")
                val vh =
                    TariffListPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TariffsViewHolder(vh)
            }

            else -> throw Exception("incorrect type in BrinoVexListAdapter")
        }

    /**
     * Binds one GoodPartner row and sets every listener and visibility again on each bind, so a
     * recycled view keeps nothing from its previous item.
     */
    class GoodViewHolder(private val binding: RalneLorGoodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(good: GoodPartner) {

            binding.goodImage.loadUrl(
                good.imageUrl,
                placeholder = R.drawable.no_image_placeholder,
                error = R.drawable.no_image_placeholder
            )
            binding.titleText.text = good.title
            binding.retailPointNameText.text = good.retailPointName
            binding.addressText.text = good.address
            binding.ralneLorGoodButtonWithoutCount.setOnClickListener {
                good.onClickedAddItem()
            }
            binding.plusButton.setOnClickListener {
                good.onClickedAddItem()

            }
            binding.minusButton.setOnClickListener {
                good.onClickedRemoveItem()
            }
            binding.root.setOnClickListener {
                good.onClickToDetailsScreen()
            }
            binding.retailPointNameText.setOnClickListener {
                good.onClickPartnerScreen()
            }
            // The counter appears only when count is known and price is non-null and non-zero.
            // Count 2 with price 10.0 shows "2" and hides the plain add button. A count of 0 or
            // below shows only the add button. A missing or zero price hides both controls.
            if (good.count != null && good.price != null && good.price != 0.0) {
                if (good.count > 0) {
                    binding.goodAmountText.text = good.count.toString()
                    binding.ralneLorGoodButtonWithoutCount.hide()
                    binding.ralneLorGoodContentWithCount.show()
                } else {
                    binding.ralneLorGoodButtonWithoutCount.show()
                    binding.ralneLorGoodContentWithCount.hide()
                }
            } else {
                binding.ralneLorGoodButtonWithoutCount.hide()
                binding.ralneLorGoodContentWithCount.hide()
            }

            binding.labelMoreCountText.setMoreOffersText(good.countMore)
            binding.labelMoreCountText.setOnClickListener {
                good.onClickPartnerScreen()
            }
            binding.totalPriceText.setPriceText(good.price)
            // Benefit wins over oldPrice when both are set; with neither, the extra price text
            // goes through setTextOrHideGone with null.
            when {
                good.benefit != null -> binding.brinoVexAdditionalPrice.setBonusText(good.benefit)
                good.oldPrice != null -> binding.brinoVexAdditionalPrice.setOldPriceStrikethrough(good.oldPrice, good.price)
                else -> binding.brinoVexAdditionalPrice.setTextOrHideGone(null)
            }

            // The label collapses with GONE when its resolved text is empty, and its background is
            // tinted with colorType used as a color int.
            with(binding.labelText) {
                text = good.labelText.resolve(context)
                visibility =
                    if (good.labelText.resolve(context).isNotEmpty()) View.VISIBLE else View.GONE
                backgroundTintList = ColorStateList.valueOf(good.colorType)
            }
        }
    }

    inner class TariffsViewHolder(private val binding: TariffListPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and attached to the inner list at construction, so rebinding
         * only replaces the data through submitList and its diffing.
         */
        private val tariffsAdapter: TariffsAdapter =
            TariffsAdapter().also { it.attachTo(binding.tariffsList) }

        fun bindTariffs(tariff: List<UiTariff>) {
            tariffsAdapter.submitList(tariff)
        }
    }

    class BrinoVexDiffCallback : DiffUtil.ItemCallback<BrinoVexItem>() {
        override fun areItemsTheSame(oldItem: BrinoVexItem, newItem: BrinoVexItem): Boolean {
            if (oldItem.viewType != newItem.viewType) return false

            // Offers count as the same item when their ids match. A tariff row has no id, so the
            // data-class hash derived from its tariff list is compared instead, and a row whose
            // list changed usually counts as a different item.
            return when (oldItem.viewType) {
                BrinoVexItem.TYPE_HOT_OFFER -> (oldItem as GoodPartner).id == (newItem as GoodPartner).id
                BrinoVexItem.TYPE_TARIFFS -> (oldItem as TariffsItem).hashCode() == (newItem as TariffsItem).hashCode()
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: BrinoVexItem, newItem: BrinoVexItem): Boolean {
            if (oldItem.viewType != newItem.viewType) return false

            // Content equality uses the equals overrides, which for GoodPartner leave out the
            // callbacks, so newly built lambdas alone do not trigger a rebind.
            return when (oldItem.viewType) {
                BrinoVexItem.TYPE_HOT_OFFER -> (oldItem as GoodPartner) == (newItem as GoodPartner)
                BrinoVexItem.TYPE_TARIFFS -> (oldItem as TariffsItem) == (newItem as TariffsItem)
                else -> false
            }
        }
    }
}
