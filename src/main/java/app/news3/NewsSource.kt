package app.news3

import app.config.BmsConfig

/**
 * Only getters are exposed, so implementers decide how values are produced.
 */
interface NewsSource {
    fun getTitle(): String?
    fun getDetailLink(): BmsConfig
    fun getImages(): List<String>
}
