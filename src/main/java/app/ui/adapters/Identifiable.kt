/*
 * Gives list items an Int id, which IdDiffCallback compares to decide item identity.
 */
package app.ui.adapters

interface Identifiable {
    val id: Int
}
