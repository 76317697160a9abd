package app.newsdb

import com.zalderia.staff.database.room.tables.news.DatabaseKaroFilm
import com.zalderia.staff.database.room.tables.news.DatabaseNewsItem
import lv.f_2

interface NewsDao {

    /**
     * Reads return f_2 streams, while insert and clear are plain, non-suspend calls.
     */
    fun getKaroFilms(): f_2<List<DatabaseKaroFilm>>

    fun getNewsItems(): f_2<List<DatabaseNewsItem>>

    fun insertNews(newsItems: List<DatabaseNewsItem>)

    fun clear()
}
