/*
 * Compares Identifiable items: an equal id means the same item, and equals() decides whether its
 * contents changed.
 */
package app.ui.adapters

import androidx.recyclerview.widget.DiffUtil

open class IdDiffCallback<T : Identifiable> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
