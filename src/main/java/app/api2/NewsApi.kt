package app.api2

import app.newsmodel.NewsItemResponse
import iv.o0_2
import retrofit2.Response
import retrofit2.http.GET

interface NewsApi {

    /**
     * Returns a bare list with no TemplateResponse wrapper.
     */
    @GET("rest/points/news")
    fun getNews(): o0_2<Response<List<NewsItemResponse>>>

}
