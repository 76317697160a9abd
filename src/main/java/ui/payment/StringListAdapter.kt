/*
 * Shows a fixed list of strings, one per row, each written into the hint text of an inflated hint
 * layout; the list is taken at construction and the row count follows its size, with no diffing or
 * update method.
 */
package ui.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BankCardsHintBinding

class StringListAdapter(private val data: List<String>) :
    RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {

    class StringViewHolder(private val binding: BankCardsHintBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(itemText: String) {
            binding.hintText.text = itemText
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        // Inflated without attaching to the parent, since RecyclerView attaches rows itself.
        val binding = BankCardsHintBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return StringViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
