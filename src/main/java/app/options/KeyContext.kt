package app.options

import android.content.Context

/**
 * What a cache keyer may read while it builds a key.
 */
class KeyContext(val context: Context)
