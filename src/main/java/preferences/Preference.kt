package preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * One entry of [PreferenceManager]: a plain value with a default, or an object of [type] stored as
 * JSON that is absent until first set.
 */
class Preference<T : Any> private constructor(
    private val manager: PreferenceManager,
    private val key: String,
    private val defaultValue: T?,
    private val type: Class<T>,
) {
    constructor(manager: PreferenceManager, key: String, defaultValue: T) :
        this(manager, key, defaultValue, defaultValue.javaClass)

    constructor(manager: PreferenceManager, key: String, type: Class<T>) : this(manager, key, null, type)

    fun get(): T? = if (defaultValue != null) manager[key, defaultValue] else manager.get(key, type)

    fun set(value: T) = manager.put(key, value)

    /** The value now and after each change; an object entry emits nothing while it is absent. */
    fun asFlow(): Flow<T> = manager.changes(key).mapNotNull { get() }
}
