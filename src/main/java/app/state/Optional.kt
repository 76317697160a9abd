/*
 * Sealed covariant base for optional values, so a when over its subclasses can be exhaustive.
 */
package app.state

sealed class Optional<out T>
