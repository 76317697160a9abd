/*
 * Shows RateAddingItem rows, each with an icon, a label and a checkbox, in a vertical list.
 * Submitted lists are diffed by IdDiffCallback. Checkbox changes are written straight into the
 * bound item's isChecked, so the items themselves hold the selection.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.review.rating.RateAddingItem
import app.ui.adapters.IdDiffCallback
import app.ui.binding2.ItemRateAddingBinding

class CheckableItemAdapter : ListAdapter<RateAddingItem, CheckableItemAdapter.ItemViewHolder>(IdDiffCallback()){

    fun setupRecyclerView(target: RecyclerView){
        target.adapter = this
        target.layoutManager = LinearLayoutManager(target.context, RecyclerView.VERTICAL, false)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(ItemRateAddingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ItemViewHolder(private val binding : ItemRateAddingBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(item: RateAddingItem){
            binding.apply {
                icon.setImageResource(item.drawableRes)
                label.text = item.rateAddingLabel
                // A recycled holder still carries the listener of its previous item. Clearing it
                // before setting isChecked stops that reset from overwriting the previous item's
                // flag.
                checkbox.setOnCheckedChangeListener(null)
                checkbox.isChecked = item.isChecked
                checkbox.setOnCheckedChangeListener { _, isChecked -> item.isChecked = isChecked }
            }
        }
    }
}
