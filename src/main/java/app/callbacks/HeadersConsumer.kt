/*
 * Declares one method that hands an implementer a string-keyed headers map.
 */
package app.callbacks

interface HeadersConsumer {
    fun setHeaders(headers: Map<String, String>)
}
