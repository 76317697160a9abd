package sizing

/**
 * A requested image size; [ORIGINAL] asks for the source's own size.
 */
data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}

sealed class Dimension {
    data class Pixels(val px: Int) : Dimension()
    object Undefined : Dimension()

    /**
     * An undefined side never limits: the smallest value when filling, the largest when fitting.
     */
    fun resolveDimension(scale: Scale): Int = when (this) {
        is Pixels -> px
        Undefined -> if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE
    }
}

enum class Scale { FILL, FIT }

val Size.isOriginal: Boolean get() = this == Size.ORIGINAL
