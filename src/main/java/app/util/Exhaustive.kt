package app.util

/**
 * Makes a `when` an expression, so that it must cover every case: `when (x) { ... }.exhaustive`.
 */
val <T> T.exhaustive: T
    get() = this
