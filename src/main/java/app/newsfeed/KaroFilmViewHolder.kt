/*
 * Binds a film card that is either a real film or an empty placeholder, switching between two
 * layouts. A placeholder hides the real layout and removes the click handlers. A real item
 * restores clickability and attaches new handlers, because a reused holder may have held the other
 * kind of item.
 */
package app.newsfeed

import androidx.core.text.HtmlCompat
import com.zalderia.staff.domain.models.news.KaroFilm
import app.ui.binding2.ItemKaroFilmsRecyclerBinding
import app.ui.holder.ClickableViewHolder
import app.text.buildStaticUrl
import view.hide
import view.loadUrl
import view.show

class KaroFilmViewHolder(
    private val binding: ItemKaroFilmsRecyclerBinding
) : ClickableViewHolder<KaroFilm>(binding.root) {

    /**
     * All five fields must be empty for a placeholder; any non-empty field makes the item a real
     * film.
     */
    private fun KaroFilm.isPlaceholder(): Boolean {
        return id.isEmpty() &&
            name.isEmpty() &&
            description.isEmpty() &&
            desktop.isEmpty() &&
            genres.isEmpty()
    }

    override fun bind(item: KaroFilm, itemClick: (KaroFilm) -> Unit, shareClick: (KaroFilm) -> Unit) {
        if (item.isPlaceholder()) {
            // Show placeholder state
            binding.karoItemLayout.hide()
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
            binding.root.isFocusable = false
            binding.karoItemShareButton.setOnClickListener(null)
            
            // Show generic placeholder layout
            binding.karoItemPlaceholderLayout.show()
        } else {
            // Show real data
            binding.root.isClickable = true
            binding.root.isFocusable = true
            binding.root.setOnClickListener { itemClick(item) }
            
            binding.karoItemShareButton.setOnClickListener { shareClick(item) }
            
            // Show real layout
            binding.karoItemLayout.show()
            binding.karoItemPlaceholderLayout.hide()
            
            // Set real title
            if (item.name.isEmpty()) binding.karoItemTitle.hide() else {
                binding.karoItemTitle.show()
                binding.karoItemTitle.text = item.name
            }
            
            // Set real genres
            if (item.genres.isNullOrEmpty()) binding.karoItemGenres.hide() else {
                binding.karoItemGenres.show()
                binding.karoItemGenres.text = item.genres.joinToString(", ")
            }
            
            // Set description text from the HTML parser's tag handler
            if (item.description.isEmpty()) binding.karoItemDescription.hide() else {
                binding.karoItemDescription.show()
                // The handler receives the output built so far and copies it as plain text, so
                // spans from the HTML are not kept.
                HtmlCompat.fromHtml(item.description, HtmlCompat.FROM_HTML_MODE_COMPACT, null) { _, _, output, _ ->
                    binding.karoItemDescription.text = output.toString()
                }
            }
            
            // The image is loaded on every real bind, from the desktop path passed through
            // buildStaticUrl.
            binding.karoItemImage.loadUrl(item.desktop.buildStaticUrl())
        }
    }
}
