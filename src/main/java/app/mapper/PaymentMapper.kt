package app.mapper

import app.mapper.DateUtils.parseDate
import app.dto.CompleteDraftResponse
import app.dto.CreateDraftRequest
import app.dto.CreateDraftResponse
import app.dto.ProcessDraftRequest
import app.dto.ProcessDraftResponse
import app.dto.RetailDraftResponse
import app.dto.SbpBanksResponse
import app.dto.SendDraftEmailRequest
import app.dto.SendDraftEmailResponse
import app.dto.StoreBalanceResponse
import app.dto.StoreDiscountResponse
import com.zalderia.staff.domain.models.payment.AccountChangesItem
import com.zalderia.staff.domain.models.payment.AccountType
import com.zalderia.staff.domain.models.payment.CompleteDraftResult
import com.zalderia.staff.domain.models.payment.CreateDraftData
import com.zalderia.staff.domain.models.payment.CreateDraftResult
import com.zalderia.staff.domain.models.payment.GoodItem
import com.zalderia.staff.domain.models.payment.ProcessDraftData
import com.zalderia.staff.domain.models.payment.ProcessDraftResult
import com.zalderia.staff.domain.models.payment.RetailDraftResult
import com.zalderia.staff.domain.models.payment.SbpBanksResult
import com.zalderia.staff.domain.models.payment.SendDraftEmailData
import com.zalderia.staff.domain.models.payment.SendDraftEmailResult
import com.zalderia.staff.domain.models.payment.StoreBalance
import com.zalderia.staff.domain.models.payment.StoreDiscount


/**
 * StoreBalance
 */

fun StoreDiscountResponse.toStoreDiscount(): StoreDiscount {
    // A missing rate means no discount, 0.0.
    return StoreDiscount(
        rate = percentRate ?: 0.0
    )
}

/**
 * An unknown or missing account type becomes NONE. amount takes availableAmount, while fixed takes
 * the response's amount. burnDate stays null when absent.
 */
fun StoreBalanceResponse.toStoreBalance(): StoreBalance {
    return StoreBalance(
        accountType = findEnumIgnoreCase(AccountType.values(), accountType) ?: AccountType.NONE,
        amount = availableAmount,
        fixed = amount,
        burnDate = burnDate?.let { parseDate(it) }
    )
}

/**
 * Keeps the order of the list.
 */
fun List<StoreBalanceResponse>.toStoreBalances(): List<StoreBalance> {
    return map { it.toStoreBalance() }
}

/**
 * CreateDraftResponse
 */

fun CreateDraftResponse.FreeGoodResponse.toFreeGood(): CreateDraftResult.FreeGood {
    // Copied without fallbacks.
    return CreateDraftResult.FreeGood(
        code = code,
        count = count
    )
}

/**
 * An unknown or missing account type becomes NONE, as for balances.
 */
fun CreateDraftResponse.AccountChangesItemResponse.toAccountChange(): AccountChangesItem {
    return AccountChangesItem(
        accountType = findEnumIgnoreCase(AccountType.values(), accountType) ?: AccountType.NONE,
        earn = earn,
        spend = spend
    )
}

/**
 * A missing draftId becomes 0. Missing accountChanges become an empty list, but missing freeGoods
 * stay null.
 */
fun CreateDraftResponse.toCreateDraftResult(): CreateDraftResult {
    return CreateDraftResult(
        draftId = draftId ?: 0,
        accountChanges = accountChanges?.map { it.toAccountChange() } ?: listOf(),
        leftToPay = leftToPay ?: 0.0,
        freeGoods = freeGoods?.map { it.toFreeGood() },
        // the bill is read but not mapped, the discount stays zero
        discountPercent = bill.let { 0.0 }
    )
}

/**
 * toStoreBalances takes a non-null list, so possibleToSpend is used without a null check.
 */
fun RetailDraftResponse.toRetailDraftResult(): RetailDraftResult {
    return RetailDraftResult(
        orderId = orderId ?: "",
        isPaid = isPaid ?: false,
        // the payment link is read but not mapped
        paymentLink = paymentLink.let { null },
        possibleToSpend = possibleToSpend.toStoreBalances(),
    )
}

/**
 * ProcessDraftResponse
 */

fun ProcessDraftResponse.toProcessDraftResult(): ProcessDraftResult{
    // Missing fields become "", or 0 for the confirmation code.
    return ProcessDraftResult(
        message = message ?: "",
        confirmationCode = confirmationCode ?: 0,
        chequeUrl = chequeUrl ?: "",
        formUrl = formUrl ?: "",
        // the gift card is read but not mapped
        giftCard = giftCard.let { null }
    )
}

/**
 * CompleteDraftResponse
 */

fun CompleteDraftResponse.toCompleteDraftResult(): CompleteDraftResult {
    // A missing status becomes 0. A missing draftResult leaves result null.
    return CompleteDraftResult(
        message = message ?: "",
        confirmationCode = confirmationCode ?: 0,
        chequeUrl = chequeUrl ?: "",
        status = status ?: 0,
        result = draftResult?.toCreateDraftResult(),
        // the gift card is read but not mapped
        giftCard = giftCard.let { null }
    )
}

/**
 * SendDraftEmailResponse
 */

fun SendDraftEmailResponse.toSendDraftEmailResult(): SendDraftEmailResult {
    // The message is passed through as is.
    return SendDraftEmailResult(
        message = message
    )
}

/**
 * SbpBanksResponse
 */

fun SbpBanksResponse.toSbpBanksResult(): SbpBanksResult{
    // The response's schema field is stored as scheme. Missing fields become "".
    return SbpBanksResult(
        bankName = bankName ?: "",
        logoURL = logoURL ?: "",
        scheme = schema ?: "",
        packageName = packageName ?: ""
    )
}

/**
 * ENTITY TO REQUEST
 */

fun GoodItem.toDraftGoodRequest(): CreateDraftRequest.GoodItemRequest {
    // Copied field for field without fallbacks.
    return CreateDraftRequest.GoodItemRequest(
        name = name,
        price = price,
        count = count,
        code = code,
        retailPointId = retailPointId
    )
}

/**
 * Keeps the order of the goods.
 */
fun List<GoodItem>.toDraftGoodRequests(): List<CreateDraftRequest.GoodItemRequest> {
    return map { it.toDraftGoodRequest() }
}

/**
 * accountType and paymentType are sent by enum constant name, so renaming a constant changes the
 * value sent. id becomes draftId, and null goods stay null.
 */
fun CreateDraftData.toDraftRequest(): CreateDraftRequest {
    return CreateDraftRequest(
        retailPointId = retailPointId,
        accountType = accountType.name,
        spendBonus = isSpendBonus,
        goods = goods?.toDraftGoodRequests(),
        paymentType = paymentType.name,
        productType = productType,
        additionalInfo = additionalInfo,
        draftId = id,
        terminalCode = terminalCode,
        orderId = orderId
    )
}

/**
 * Copied field for field without fallbacks.
 */
fun ProcessDraftData.toProcessDraftRequest(): ProcessDraftRequest{
    return ProcessDraftRequest(
        draftId = draftId,
        paymentToken = paymentToken,
        bindCard = bindCard,
        email = email,
        congratulation = congratulation,
        receiverPhone = receiverPhone,
        imageUrl = imageUrl,
        tariffId = tariffId
    )
}

/**
 * Copied without fallbacks.
 */
fun SendDraftEmailData.toSendDraftEmailRequest(): SendDraftEmailRequest{
    return SendDraftEmailRequest(
        draftId = draftId,
        email = email
    )
}
