package app.location

import android.content.Context
import android.location.Location
import androidx.work.c_2

interface LocationProvider {

    /**
     * Suspends and also reports through completionBlock, which may receive a null Location.
     */
    suspend fun getCurrentLocation(
        context: Context,
        callAddress: Boolean,
        timeMethodWaiting: Int,
        completionBlock: (Location?) -> Unit
    ): c_2.a_2
}
