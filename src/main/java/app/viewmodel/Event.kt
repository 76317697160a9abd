package app.viewmodel

/**
 * A value to be handled once, such as a navigation or a message: an observer that comes back, for
 * example with a recreated view, does not get it again.
 */
open class Event<out T>(private val content: T) {

    private var handled = false

    /**
     * The content the first time it is read, null after that.
     */
    val contentIfNotHandled: T?
        get() = if (handled) null else content.also { handled = true }

    /**
     * The content, whether it has been handled or not; reading it does not handle it.
     */
    fun peek(): T = content
}
