/*
 * Contract for a suspend call that hands a Location to completionBlock and ends with a WorkManager
 * ListenableWorker.Result.
 */
package app.location

import android.content.Context
import android.location.Location
import androidx.work.ListenableWorker

interface LocationProvider {

    suspend fun getCurrentLocation(
        context: Context,
        callAddress: Boolean,
        timeMethodWaiting: Int,
        completionBlock: (Location) -> Unit
    ): ListenableWorker.Result
}
