package content

import app.news.NewsRepository

/**
 * Refreshes the content the main screen shows from the server into the local store: the news and,
 * where the cinema module is on, the films.
 */
class ContentUc(private val newsRepository: NewsRepository) {

    suspend fun refreshContent() = newsRepository.updateNews()

    suspend fun refreshCinema() = newsRepository.updateKaroFilms()
}
