/*
 * A search entry whose id is its name's hash, or 0 when the name is null.
 */
package app.search

import app.ui.adapters.Identifiable

data class SearchItem(val name: String?, private val isHistory: Boolean) : Identifiable {

    override val id: Int
        get() = name.hashCode()
}
