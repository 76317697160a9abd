// Stand-in for MapKit's image source (com.yandex.runtime.image.ImageProvider; the Yandex MapKit SDK
// is not served by any registry here). No map is drawn here, so no image is decoded or kept.
package com.yandex.runtime.image

import android.content.Context
import android.graphics.Bitmap

class ImageProvider private constructor() {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap?): ImageProvider = ImageProvider()

        @JvmStatic
        fun fromResource(context: Context, resourceId: Int): ImageProvider = ImageProvider()
    }
}
