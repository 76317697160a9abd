/*
 * Keeps news and KaroFilm lists in the Room database and exposes them as flows of domain models.
 * Update methods fetch data through BmsSdk services and replace the stored rows in a transaction.
 * Observe and promotion methods only map or filter DAO rows, so they reflect whatever the last
 * update stored.
 */
package app.news

import androidx.room.withTransaction
import app.di3.AppModules
import app.mapper.NewsItemMapper
import app.newsmodel.NewsItemResponse
import app.repository.BaseRepository
import app.sdk.BmsSdk
import com.zalderia.staff.database.room.BMSDatabase
import com.zalderia.staff.database.room.tables.news.DatabaseKaroFilm
import com.zalderia.staff.domain.models.news.KaroFilm
import com.zalderia.staff.domain.models.news.NewsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NewsRepositoryImpl(roomStorage: BMSDatabase) : BaseRepository(), NewsRepository {

    private val database = roomStorage

    // Items of the given store come first
    private fun sortByPlaceId(storeId: Int?, list: List<NewsItemResponse>): List<NewsItemResponse> {
        // A null network id from the config means no preference, so the response keeps its order.
        storeId ?: return list

       // Booleans order false before true, and o2 is passed first, so matching items sort ahead;
       // the sort is stable, so ids [3, 5, 3] with storeId 5 become [5, 3, 3].
       return list.sortedWith { o1, o2 -> compareValues(o2.retailNetworkId == storeId, o1.retailNetworkId == storeId) }
    }

    override fun observeNews(): Flow<List<NewsItem>> {
        return database.newsDao().getNewsItems().map { list ->
            list.map { it.toDomain() }
        }
    }

    override fun observeKaroFilms(): Flow<List<KaroFilm>> {
        return database.newsDao().getKaroFilms().map { list ->
            list.map { it.toDomain() }
        }
    }

    override suspend fun updateNews() {
        val response = executeApiCall{
            BmsSdk.getLoyaltyService().getNews()
        }

        val storeId = AppModules.config.params.networkId

        val newsItems = sortByPlaceId(storeId,response)

        // Clearing and inserting together means a failing insert rolls back the clear.
        database.withTransaction {
            database.newsDao().clear()
            database.newsDao().insertNews(newsItems.map { NewsItemMapper.toNewsItem(it) })
        }
    }

    override suspend fun getPromotionsByPlaceId(placeId : String): Flow<List<NewsItem>> {
        // Keeps rows whose type is exactly "promotion" and whose points contain placeId; null
        // points never match.
        return database.newsDao().getNewsItems().map { newsList ->
            newsList.filter { item ->
                item.type == "PROMOTION".lowercase() && item.points?.contains(placeId) == true
            }.map { it.toDomain() }
        }
    }

    override suspend fun updateKaroFilms() {
        val karoFilmsList = executeApiCall {
            BmsSdk.getStoreService().getKaroFilmsModel()
        }

        // Replaced in one transaction like the news, so observers never see an empty table.
        database.withTransaction {
            database.newsDao().clearKaroFilms()
            database.newsDao().insertKaroFilms(karoFilmsList.films.map { DatabaseKaroFilm(it) })
        }
    }
}
