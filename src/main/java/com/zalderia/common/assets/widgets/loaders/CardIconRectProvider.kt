/*
 * Gives the source rectangle for the scaled icon: a logoWidth-pixel square at the origin.
 */
package com.zalderia.common.assets.widgets.loaders

import android.graphics.Rect

internal class CardIconRectProvider(private val loader: CardLoader) : () -> Rect {
    override fun invoke(): Rect {
        return Rect(0, 0, loader.logoWidth.toInt(), loader.logoWidth.toInt())
    }
}
