package app.teldarix

import api.model.ApiResult
import ralnelor.model.RalneLorTypeRequest
import ralnelor.model.BrinoVexListResponse

/**
 * All three queries share BrinoVexListResponse as their response type.
 */
interface BrinoVexRepository {
    suspend fun getBrinoVex(): ApiResult<BrinoVexListResponse>
    suspend fun getRalneLorByType(request: RalneLorTypeRequest): ApiResult<BrinoVexListResponse>
    suspend fun getGoodsForPartner(partnerId: Long): ApiResult<BrinoVexListResponse>
}
