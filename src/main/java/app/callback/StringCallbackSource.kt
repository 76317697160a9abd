/*
 * Callback contract: request delivers a String, or null, to the given callback.
 */
package app.callback

interface StringCallbackSource {

    fun request(callback: (String?) -> Unit)
}
