/*
 * Defines suspending bank-card operations for extra payment: activate, delete, list bound cards,
 * and bind either plainly or through Google Pay, each yielding an ApiResult.
 */
package repository.extrapayment

import api.model.ApiResult
import app.bankcard2.BindBankCardResponse
import app.bankcard2.BindGoogleCardRequest
import app.bankcard2.BoundBankCardsResponse

interface ExtraPaymentRepository {
    /**
     * Activation and deletion take a card id and share the bound-cards response type.
     */
    suspend fun activateBankCard(bankCardId: Long): ApiResult<BoundBankCardsResponse>
    suspend fun bindBankCardByGooglePay(request: BindGoogleCardRequest): ApiResult<BindBankCardResponse>
    suspend fun deleteBankCard(bankCardId: Long): ApiResult<BoundBankCardsResponse>
    suspend fun getBoundBankCards(): ApiResult<BoundBankCardsResponse>
    suspend fun bindBankCard(): ApiResult<BindBankCardResponse>
}
