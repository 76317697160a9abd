/*
 * Implements NewsRepository by awaiting the NewsApi news call inside safeApiCall, which returns
 * the outcome as an ApiResult.
 */
package app.news2

import api.model.ApiResult
import app.api2.NewsApi
import app.network.safeApiCall
import app.newsmodel.NewsItemResponse

class NewsRepositoryImpl(private val guestApi: NewsApi) : NewsRepository {

    override suspend fun getNews(): ApiResult<List<NewsItemResponse>> = safeApiCall {
        guestApi.getNews().await()
    }
}
