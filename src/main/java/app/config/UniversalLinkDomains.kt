/*
 * Pairs two domain strings kept private, so no getters are exposed.
 */
package app.config

data class UniversalLinkDomains(private val domain1: String, private val domain2: String)
