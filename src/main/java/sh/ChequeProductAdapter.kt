/*
 * Shows cheque line items in a vertical list. Each UiChequeProduct becomes a row with its title,
 * its price formatted through a string resource, and a quantity badge that appears only when the
 * count is above one. setupRecyclerView wires this adapter, a vertical LinearLayoutManager and
 * spacing decoration into a given RecyclerView.
 */
package sh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.recycler.decoration.AdapterSpacingDecoration
import app.ui.binding2.BalanceCountBinding
import com.zalderia.patriot.R
import app.ui.adapters.IdDiffCallback
import app.text.commaToDot

class ChequeProductAdapter : ListAdapter<UiChequeProduct, RecyclerView.ViewHolder>(IdDiffCallback()) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      ProductViewHolder(
          BalanceCountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      )

  /**
   * The cast holds because onCreateViewHolder only ever creates ProductViewHolder.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
      (holder as ProductViewHolder).bind(getItem(position))

  fun setupRecyclerView(target: RecyclerView) {
    target.adapter = this
    target.layoutManager = LinearLayoutManager(target.context, RecyclerView.VERTICAL, false)
    // Every call adds another decoration, so calling this twice on one RecyclerView stacks
    // spacing.
    target.addItemDecoration(
        AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.VERTICAL, 8, 8)
    )
  }

  inner class ProductViewHolder(
      private val binding: BalanceCountBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(product: UiChequeProduct) {
      binding.label.text = product.title
      binding.value.text =
          itemView.context.getString(R.string.s_rouble_unit, product.price).commaToDot()
      // A count of 1, 0 or below hides the badge. The else branch is required because recycled
      // holders may still show a badge from an earlier item.
      if (product.count > 1) {
        binding.balanceCount.visibility = View.VISIBLE
        binding.balanceCount.text = itemView.context.getString(R.string.x_count, product.count)
      } else {
        binding.balanceCount.visibility = View.GONE
      }
    }

  }

}
