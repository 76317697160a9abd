/*
 * Reads and writes one named preference entry through a Kotlin property delegate, choosing the
 * typed PreferenceManager getter or setter from the runtime type of a value. Reads pick the getter
 * from the default value and writes pick the setter from the assigned value, so the property's
 * default decides how it is read.
 */
package com.zalderia.m_staff.preference

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import preferences.PreferenceManager

/**
 * Property delegate backed by a single preference entry; supports Boolean, Int, Double, Long and String values.
 */
class PreferencesDelegate<TValue>(
    private val preferences: PreferenceManager,
    private val name: String,
    private val defaultValue: TValue
) : ReadWriteProperty<Any?, TValue> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): TValue {
        // The branch follows defaultValue's type, not TValue: a default of 0 reads through getInt,
        // 0L through getLong. A null default matches no branch and throws. A null from getString
        // is replaced by the default.
        return when (defaultValue) {
            is Boolean -> preferences.getBoolean(name, defaultValue)
            is Int -> preferences.getInt(name, defaultValue)
            is Double -> preferences.getDouble(name, defaultValue)
            is Long -> preferences.getLong(name, defaultValue)
            is String -> preferences.getString(name, defaultValue) ?: defaultValue
            else -> throw NotFoundRealizationException(defaultValue)
        } as TValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: TValue) {
        // Assigning null or an unsupported type throws, and nothing is stored.
        when (value) {
            is Boolean -> preferences.putBoolean(name, value)
            is Int -> preferences.putInt(name, value)
            is Double -> preferences.putDouble(name, value)
            is Long -> preferences.putLong(name, value)
            is String -> preferences.putString(name, value)
            else -> throw NotFoundRealizationException(value)
        }
    }

    /**
     * Thrown by both accessors for an unsupported type, with the offending value in the message.
     */
    class NotFoundRealizationException(
        value: Any?
    ) : Exception("not found realization for $value")
}
