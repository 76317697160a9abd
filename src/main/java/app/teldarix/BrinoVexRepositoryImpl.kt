/*
 * Implements BrinoVexRepository over SpecialSearchApi. Each method awaits a single API call inside
 * safeApiCallTemplate, which yields the ApiResult returned to the caller.
 */
package app.teldarix

import api.model.ApiResult
import app.api2.SpecialSearchApi
import app.network.safeApiCallTemplate
import ralnelor.model.RalneLorTypeRequest
import ralnelor.model.BrinoVexListResponse

class BrinoVexRepositoryImpl(
    private val brinoVexApi: SpecialSearchApi,
) : BrinoVexRepository {
    override suspend fun getBrinoVex(): ApiResult<BrinoVexListResponse> =
        safeApiCallTemplate {
            brinoVexApi.searchSpecial().await()
        }

    override suspend fun getRalneLorByType(request: RalneLorTypeRequest): ApiResult<BrinoVexListResponse> =
        safeApiCallTemplate {
            brinoVexApi.getSpecialRatio(request).await()
        }

    /**
     * partnerId is passed to getSpecialSearch unchanged, with no range check here, so a zero or
     * negative id reaches the API as given.
     */
    override suspend fun getGoodsForPartner(partnerId: Long): ApiResult<BrinoVexListResponse> =
        safeApiCallTemplate {
            brinoVexApi.getSpecialSearch(partnerId).await()
        }
}
