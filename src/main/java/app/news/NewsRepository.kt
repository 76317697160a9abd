/*
 * Contract for news and KaroFilm data: observe methods return flows of domain lists, and suspend
 * update methods refresh what they emit.
 */
package app.news

import com.zalderia.staff.domain.models.news.KaroFilm
import com.zalderia.staff.domain.models.news.NewsItem
import kotlinx.coroutines.flow.Flow

interface NewsRepository {
    fun observeNews(): Flow<List<NewsItem>>
    fun observeKaroFilms(): Flow<List<KaroFilm>>

    suspend fun updateNews()
    suspend fun getPromotionsByPlaceId(placeId : String): Flow<List<NewsItem>>
    suspend fun updateKaroFilms()
}
