/*
 * Declares suspending gift card fetches that return results wrapped in ApiResult.
 */
package app.giftcard2

import api.model.ApiResult
import app.giftcard4.GiftCardResponse

interface GiftCardRepository {
    suspend fun getGiftCardImagesUrlsAsync(): ApiResult<List<String>>
    suspend fun getMyGiftCardAsync(): ApiResult<List<GiftCardResponse>>
}
