/*
 * Lists booking countries by name and reports a tapped country through the callback given to the
 * constructor. Holders get the callback at bind time and do not keep a reference to the adapter.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.ItemCustomSearchBinding
import booking.BookingCountry

class ClickableItemAdapter(private val onItemClicked: (BookingCountry) -> Unit) :
    ListAdapter<BookingCountry, ClickableItemAdapter.ClickableItemHolder>(IdDiffCallback<BookingCountry>()) {

    fun attachTo(target: RecyclerView) {
        target.adapter = this
    }

    override fun onBindViewHolder(holder: ClickableItemHolder, position: Int) {
        holder.bind(getItem(position), onItemClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClickableItemHolder =
        ClickableItemHolder(
            ItemCustomSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    class ClickableItemHolder(private val binding: ItemCustomSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookingCountry, itemClicked: (BookingCountry) -> Unit) {
            binding.searchText.text = item.name
            // The listener is replaced on every bind, so a recycled view always reports the item
            // it currently shows.
            binding.root.setOnClickListener { itemClicked(item) }
        }
    }
}
