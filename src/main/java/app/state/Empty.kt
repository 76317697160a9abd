/*
 * Singleton empty case; Nothing with covariance makes it an Optional of any type.
 */
package app.state

object Empty : Optional<Nothing>()
