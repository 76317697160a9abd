/*
 * Implements the special-offers contract by calling the network API and passing each call through
 * safeApiCallTemplate to get an ApiResult. It keeps no state between calls.
 */
package app.specialoffers3

import api.model.ApiResult
import app.api2.SpecialUnitApi
import app.network.safeApiCallTemplate
import app.specialoffers4.SpecialUnitResponse

public class SpecialOffersRepositoryImpl(
    private val specialOffersApi: SpecialUnitApi
) : SpecialOffersRepository {

    override suspend fun getAllSpecialOffersAsync(): ApiResult<SpecialUnitResponse> {
        return safeApiCallTemplate { specialOffersApi.getSpecialUnits().await() }
    }

    /**
     * Both methods return the same response type; the toggle result is not reduced to a single
     * offer.
     */
    override suspend fun changeActivationSpecialOffersByIdAsync(id: Long): ApiResult<SpecialUnitResponse> {
        return safeApiCallTemplate { specialOffersApi.toggleSpecialUnit(id).await() }
    }
}
