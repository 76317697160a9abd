/*
 * Fetches gift card image URLs and gift cards from GiftCardApi, awaiting each call inside
 * safeApiCall so the outcome comes back as an ApiResult.
 */
package app.giftcard2

import api.model.ApiResult
import app.api2.GiftCardApi
import app.giftcard4.GiftCardResponse
import app.network.safeApiCall

class GiftCardRepositoryImpl(
    private val giftCardApi: GiftCardApi
) : GiftCardRepository {

    override suspend fun getGiftCardImagesUrlsAsync(): ApiResult<List<String>> = safeApiCall {
        giftCardApi.getGiftCardImages().await()
    }

    override suspend fun getMyGiftCardAsync(): ApiResult<List<GiftCardResponse>> = safeApiCall {
        giftCardApi.getGiftCards().await()
    }
}
