package app.news3

import app.config.BmsConfig

/**
 * Only read-only properties are exposed, so implementers decide how values are produced.
 */
interface NewsSource {
    val title: String
    val detailLink: BmsConfig
    val images: List<String>
}
