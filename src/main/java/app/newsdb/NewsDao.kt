package app.newsdb

import com.zalderia.staff.database.room.tables.news.DatabaseKaroFilm
import com.zalderia.staff.database.room.tables.news.DatabaseNewsItem
import kotlinx.coroutines.flow.Flow

interface NewsDao {

    /**
     * Reads return Flow streams, while insert and clear are plain, non-suspend calls.
     */
    fun getKaroFilms(): Flow<List<DatabaseKaroFilm>>

    fun getNewsItems(): Flow<List<DatabaseNewsItem>>

    fun insertNews(newsItems: List<DatabaseNewsItem>)

    fun clear()

    fun insertKaroFilms(films: List<DatabaseKaroFilm>)

    fun clearKaroFilms()
}
