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
        networkId = retailNetworkId,
        priority = priority,
        points = points,
        images = images,
        type = type,
        thumbnail = thumbImg
    )
}

/**
 * The mapping above under the name the news repository calls it by.
 */
object NewsItemMapper {
    fun toNewsItem(response: NewsItemResponse): DatabaseNewsItem = response.toNewsItem()
}
