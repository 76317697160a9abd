/*
 * Declares suspending calls for listing and buying star goods, listing and counting bought goods,
 * and earning stars. Each reply is wrapped in ApiResult, so callers branch on Success or Failure.
 */
package stars

import api.model.ApiResult
import stars2.BoughtStarGoodsCountResponse
import stars2.BoughtStarGoodsResponse
import stars2.BuyStarGoodRequest
import stars2.BuyStarGoodResponse
import stars2.EarnStarsRequest
import stars2.GetStarGoodsRequest
import stars2.StarGoodsResponse
import stars2.StarsEarnResponse

interface StarsRepository {
    /**
     * StarsRepositoryImpl ignores page and size here and needs a non-null request.
     */
    suspend fun getStarGoods(
        token: String?,
        page: Int?,
        size: Int?,
        request: GetStarGoodsRequest?
    ): ApiResult<StarGoodsResponse>

    suspend fun getBoughtStarGoods(
        token: String?,
        page: Int?,
        size: Int?
    ): ApiResult<BoughtStarGoodsResponse>

    suspend fun getBoughtStarGoodsCount(): ApiResult<BoughtStarGoodsCountResponse>

    suspend fun buyStarGood(request: BuyStarGoodRequest?): ApiResult<BuyStarGoodResponse>

    suspend fun earnStars(request: EarnStarsRequest?): ApiResult<StarsEarnResponse>
}
