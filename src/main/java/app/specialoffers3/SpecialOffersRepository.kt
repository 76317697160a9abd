/*
 * Suspending contract for loading special offers and toggling one by id, with results wrapped in
 * ApiResult.
 */
package app.specialoffers3

import api.model.ApiResult
import app.specialoffers4.SpecialUnitResponse

public interface SpecialOffersRepository {
    public suspend fun getAllSpecialOffersAsync(): ApiResult<SpecialUnitResponse>

    public suspend fun changeActivationSpecialOffersByIdAsync(id: Long): ApiResult<SpecialUnitResponse>
}
