/*
 * Declares a suspending contract that turns a load request and a target size into a fetch result.
 */
package image.target

import image.request.FetchResult
import image.request.LoadRequest
import image.size.Size

/**
 * Produces a [FetchResult] for a [FetchRequest].
 */
interface Fetcher {

    suspend fun fetch(request: FetchRequest): FetchResult

    interface FetchRequest {
        val dataSource: LoadRequest
        val size: Size
    }
}
