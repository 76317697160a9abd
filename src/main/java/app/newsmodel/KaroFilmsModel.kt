/*
 * Gson body of a films list; an absent list stays empty.
 */
package app.newsmodel

import com.google.gson.annotations.SerializedName
import com.zalderia.staff.domain.models.news.KaroFilm

data class KaroFilmsModel(
    @SerializedName("films") val films: List<KaroFilm> = emptyList()
)
