/*
 * Shows a vertical list of DetailInfo rows, each with an icon and label chosen by its type and a
 * click that runs that item's own handler. setupRecyclerView attaches this adapter, a vertical
 * layout manager and spacing decoration to a RecyclerView. Lists are then given through
 * ListAdapter's submitList and diffed with IdDiffCallback.
 */
package place.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.ContactItemBinding
import com.zalderia.patriot.R
import ui.recycler.decoration.AdapterSpacingDecoration

class PlaceDetailsAdapter : ListAdapter<DetailInfo, RecyclerView.ViewHolder>(IdDiffCallback()) {

    fun setupRecyclerView(target: RecyclerView) {
        target.adapter = this
        target.layoutManager = LinearLayoutManager(target.context, RecyclerView.VERTICAL, false)
        // Each call adds one more decoration, so calling this twice on the same RecyclerView
        // stacks a second spacing decoration.
        target.addItemDecoration(AdapterSpacingDecoration(AdapterSpacingDecoration.Axis.VERTICAL))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as DetailInfoViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DetailInfoViewHolder(
            ContactItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class DetailInfoViewHolder(
        private val binding: ContactItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view is set on each bind because holders are reused for other items. The click
         * listener is replaced, so a recycled row never runs a previous item's handler.
         */
        fun bind(item: DetailInfo) {
            binding.contentText.text = item.info
            when (item.typeInfo) {
                DetailInfo.DetailInfoType.PHONE -> {
                    binding.image.setImageResource(R.drawable.ic_phone_with_background)
                    binding.labelText.text =
                        binding.root.context.getString(R.string.contacts_call_label)
                }
                DetailInfo.DetailInfoType.ADDRESS -> {
                    binding.image.setImageResource(R.drawable.ic_address)
                    binding.labelText.text =
                        binding.root.context.getString(R.string.contacts_address_label)
                }
            }
            binding.root.setOnClickListener {
                item.onClicked()
            }
        }
    }

}
