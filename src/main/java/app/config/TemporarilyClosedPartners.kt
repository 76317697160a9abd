/*
 * Holds a title and body text, each in Russian and English.
 */
package app.config

data class TemporarilyClosedPartners(val titleRu: String, val titleEng: String, val textRu: String, val textEng: String)
