package app.mapper

import app.newsmodel.NewsItemResponse
import com.zalderia.staff.database.room.tables.news.DatabaseNewsItem

/**
 * Fields are copied one to one with no fallback values, unlike most mappers here.
 */
fun NewsItemResponse.toNewsItem(): DatabaseNewsItem {
    return DatabaseNewsItem(
        title = title,
        content = content,
        retailNetworkId = retailNetworkId,
        priority = priority,
        points = points,
        images = images,
        type = type,
        thumbImg = thumbImg
    )
}
