/*
 * Builds the icon bitmap CardLoader draws, run once through its lazy on first draw. Scale factors
 * are logoWidth divided by each side, so a 200×100 icon with logoWidth 100 scales by 0.5 and 1.0
 * into a 100×100 square.
 */
package com.zalderia.common.assets.widgets.loaders

import android.graphics.Bitmap
import android.graphics.Matrix

// Scales the card icon to the logo size and recycles the original bitmap
internal class CardIconScaler(private val loader: CardLoader) : () -> Bitmap {
    override fun invoke(): Bitmap {
        val width: Int = loader.cardIconBitmap.width
        val height: Int = loader.cardIconBitmap.height
        val scaleWidth = loader.logoWidth / width
        val scaleHeight = loader.logoWidth / height

        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        val b: Bitmap = Bitmap.createBitmap(loader.cardIconBitmap, 0, 0, width, height, matrix, false)
        if (b !== loader.cardIconBitmap) loader.cardIconBitmap.recycle()
        return b
    }
}
