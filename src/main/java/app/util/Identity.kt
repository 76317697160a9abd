package app.util

/**
 * Identity function.
 */
fun <T> identity(value: T): T = value
