/*
 * Storage copy of a news item, mapped only one way, to the domain item.
 */
package com.zalderia.staff.database.room.tables.news

import com.zalderia.staff.domain.models.news.NewsItem
import com.google.gson.annotations.SerializedName

data class DatabaseNewsItem(
    val internalId: Long? = null,

    val title: String = "",

    val content: String = "",

    @SerializedName("retailNetworkId")
    val networkId: Int? = null,

    val priority: Int? = null,

    val points: List<String>? = null,

    val images: List<String>? = null,

    val type: String? = null,

    val thumbnail: String? = null
) {
    /**
     * The type text goes through NewsItem.Type.convertCode, and internalId is not passed on.
     */
    fun toDomain(): NewsItem = NewsItem(
        title = title,
        content = content,
        networkId = networkId,
        priority = priority,
        points = points,
        images = images,
        type = NewsItem.Type.convertCode(type),
        thumbnail = thumbnail
    )
}
