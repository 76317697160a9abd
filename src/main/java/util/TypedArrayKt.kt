package util

import android.content.res.TypedArray

/** The whole number set for the attribute at [index], or null when the attribute is not set. */
fun TypedArray.getNumberOrNull(index: Int): Int? = if (hasValue(index)) getInt(index, 0) else null
