/*
 * Storage copy of a film with a default on every field, mapped field by field to and from the
 * domain film.
 */
package com.zalderia.staff.database.room.tables.news

import com.zalderia.staff.domain.models.news.KaroFilm

data class DatabaseKaroFilm(
    val internalId: Long? = null,

    val id: String = "",

    val name: String = "",

    val description: String = "",

    //обложка фильма
    val desktop: String = "",

    val genres: List<String> = emptyList(),

    val ordering: Int = 0
) {

    /**
     * Leaves internalId null.
     */
    constructor(film: KaroFilm) : this(
        id = film.id,
        name = film.name,
        description = film.description,
        desktop = film.desktop,
        genres = film.genres,
        ordering = film.ordering
    )

    /**
     * Drops internalId; the other six fields copy straight across.
     */
    fun toDomain(): KaroFilm = KaroFilm(
        id = id,
        name = name,
        description = description,
        desktop = desktop,
        genres = genres,
        ordering = ordering
    )
}
