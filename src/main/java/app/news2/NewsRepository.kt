/*
 * Contract for loading the news list wrapped in an ApiResult.
 */
package app.news2

import api.model.ApiResult
import app.newsmodel.NewsItemResponse

interface NewsRepository {
    suspend fun getNews(): ApiResult<List<NewsItemResponse>>
}
