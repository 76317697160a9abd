/*
 * Declares one method that accepts a callback taking a single String.
 */
package app.callbacks

interface ResultListener {
    fun setListener(bodyString: (String) -> Unit)
}
