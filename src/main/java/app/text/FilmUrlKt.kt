package app.text

import app.di3.AppModules

/**
 * Removes the http:// or https:// prefix from a URL and returns the rest.
 */
fun String.stripUrlScheme(): String {
    return when {
        this.startsWith("https://") -> substring(8)
        this.startsWith("http://") -> substring(7)
        else -> this
    }
}

/** Appends this path to the film page base URL. */
fun String.buildFilmPageUrl(): String = (AppModules.config.karoFilms?.filmUrlPrefix ?: "https://cinema.example/film/") + this

/** Appends this path to the static content base URL. */
fun String.buildStaticUrl(): String = (AppModules.config.karoFilms?.imageUrlPrefix ?: "https://static.cinema.example/") + this
