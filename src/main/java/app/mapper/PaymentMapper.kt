/*
 * Converts payment responses into domain results, and domain payment data into requests. The draft
 * mappings cover the create, retail, process, complete and email responses. Balances and account
 * changes look up their account type text case-insensitively in AccountType and fall back to NONE
 * when nothing matches. Most missing response fields become empty strings, zeros, false or empty
 * lists, but a few are left null. The PaymentMapper object at the end exposes each conversion as a
 * plain function.
 */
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
    // A missing rate becomes 0.0, the same as a zero discount, so the two cannot be told apart
    // after mapping.
    return StoreDiscount(
        percentRate = percentRate ?: 0.0
    )
}

/**
 * An unknown or missing account type becomes NONE. availableAmount and amount take
 * the response's fields of those names. burnDate stays null when absent.
 */
fun StoreBalanceResponse.toStoreBalance(): StoreBalance {
    return StoreBalance(
        accountType = findEnumIgnoreCase(AccountType.values(), accountType) ?: AccountType.NONE,
        availableAmount = availableAmount,
        amount = amount,
        burnDate = burnDate?.let { parseDate(it) }
    )
}

/**
 * Maps each element in order, so an empty list gives an empty list.
 */
fun List<StoreBalanceResponse>.toStoreBalances(): List<StoreBalance> {
    return map { it.toStoreBalance() }
}

/**
 * CreateDraftResponse
 */

fun CreateDraftResponse.FreeGoodResponse.toFreeGood(): CreateDraftResult.FreeGood {
    // Copies code and count without the defaults that most mappings here apply.
    return CreateDraftResult.FreeGood(
        code = code,
        count = count
    )
}

/**
 * Uses the same case-insensitive lookup as toStoreBalance, so text that differs from a constant's
 * name only by case still matches it, and unmatched text gives NONE. earn and spend are copied as
 * they are.
 */
fun CreateDraftResponse.AccountChangesItemResponse.toAccountChange(): AccountChangesItem {
    return AccountChangesItem(
        accountType = findEnumIgnoreCase(AccountType.values(), accountType) ?: AccountType.NONE,
        earn = earn,
        spend = spend
    )
}

fun CreateDraftResponse.toCreateDraftResult(): CreateDraftResult {
    // A missing draftId, leftToPay or bill total becomes 0 or 0.0, and missing account changes
    // become an empty list. Missing freeGoods stay null, though, so callers must tell null apart
    // from empty there.
    return CreateDraftResult(
        draftId = draftId ?: 0,
        accountChanges = accountChanges?.map { it.toAccountChange() } ?: listOf(),
        leftToPay = leftToPay ?: 0.0,
        freeGoods = freeGoods?.map { it.toFreeGood() },
        billTotal = bill?.total ?: 0.0
    )
}

fun RetailDraftResponse.toRetailDraftResult(): RetailDraftResult {
    // possibleToSpend is mapped without a null fallback, unlike the other fields, and a missing
    // bill leaves bill null.
    return RetailDraftResult(
        orderId = orderId ?: "",
        isPaid = isPaid ?: false,
        bill = bill?.toRetailDraftBillResult(),
        possibleToSpend = possibleToSpend.toStoreBalances(),
    )
}

/**
 * Missing goods become an empty list; missing good fields become "", 0.0 or 0.
 */
fun RetailDraftResponse.Bill.toRetailDraftBillResult(): RetailDraftResult.RetailDraftBillResult {
    return RetailDraftResult.RetailDraftBillResult(
        goods = goods.orEmpty().map {
            RetailDraftResult.RetailDraftGoodResult(
                code = it.code.orEmpty(),
                name = it.name.orEmpty(),
                price = it.price ?: 0.0,
                count = it.count ?: 0
            )
        },
        total = total ?: 0.0
    )
}

/**
 * ProcessDraftResponse
 */

fun ProcessDraftResponse.toProcessDraftResult(): ProcessDraftResult{
    // Missing text fields become "" and a missing confirmationCode becomes 0. giftCard is
    // converted only when present and otherwise stays null.
    return ProcessDraftResult(
        message = message ?: "",
        confirmationCode = confirmationCode ?: 0,
        chequeUrl = chequeUrl ?: "",
        formUrl = formUrl ?: "",
        giftCard = giftCard?.toCreatedGiftCard()
    )
}

/**
 * CompleteDraftResponse
 */

fun CompleteDraftResponse.toCompleteDraftResult(): CompleteDraftResult {
    // A missing status becomes 0. A missing draftResult leaves draftResult null.
    return CompleteDraftResult(
        message = message ?: "",
        confirmationCode = confirmationCode ?: 0,
        chequeUrl = chequeUrl ?: "",
        status = status ?: 0,
        draftResult = draftResult?.toCreateDraftResult(),
        giftCard = giftCard?.toCreatedGiftCard()
    )
}

/**
 * SendDraftEmailResponse
 */

fun SendDraftEmailResponse.toSendDraftEmailResult(): SendDraftEmailResult {
    // A missing message becomes "".
    return SendDraftEmailResult(
        responseType = message.orEmpty()
    )
}

/**
 * SbpBanksResponse
 */

fun SbpBanksResponse.toSbpBanksResult(): SbpBanksResult{
    // Missing fields become "".
    return SbpBanksResult(
        bankName = bankName ?: "",
        logoURL = logoURL ?: "",
        schema = schema ?: "",
        packageName = packageName ?: ""
    )
}

/**
 * ENTITY TO REQUEST
 */

fun GoodItem.toDraftGoodRequest(): CreateDraftRequest.GoodItemRequest {
    // Copies each field unchanged, including retailPointId, so the request carries the same values
    // that the domain item holds.
    return CreateDraftRequest.GoodItemRequest(
        name = name,
        price = price,
        count = count,
        code = code,
        retailPointId = retailPointId
    )
}

/**
 * Keeps the list order and produces one request per item.
 */
fun List<GoodItem>.toDraftGoodRequests(): List<CreateDraftRequest.GoodItemRequest> {
    return map { it.toDraftGoodRequest() }
}

/**
 * accountType and paymentType are sent by enum constant name, so renaming a constant changes the
 * value sent. null goods stay null.
 */
fun CreateDraftData.toDraftRequest(): CreateDraftRequest {
    return CreateDraftRequest(
        retailPointId = retailPointId,
        accountType = accountType.name,
        isSpendBonus = isSpendBonus,
        goods = goods?.toDraftGoodRequests(),
        paymentType = paymentType.name,
        productType = productType,
        additionalInfo = additionalInfo,
        id = id,
        terminalCode = terminalCode,
        orderId = orderId
    )
}

fun ProcessDraftData.toProcessDraftRequest(): ProcessDraftRequest{
    // Copies all eight fields without defaults or changes.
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

fun SendDraftEmailData.toSendDraftEmailRequest(): SendDraftEmailRequest{
    // Copies draftId and email unchanged, and does no check on the address.
    return SendDraftEmailRequest(
        draftId = draftId,
        email = email
    )
}

/**
 * The mappings above under the names the payment repository calls them by.
 */
object PaymentMapper {
    /**
     * Each function only delegates to the matching extension, so the mapping rules live in the
     * extensions above.
     */
    fun toStoreDiscount(response: StoreDiscountResponse) = response.toStoreDiscount()
    fun toStoreBalances(response: List<StoreBalanceResponse>) = response.toStoreBalances()
    fun toCreateDraftResult(response: CreateDraftResponse) = response.toCreateDraftResult()
    fun toRetailDraftResult(response: RetailDraftResponse) = response.toRetailDraftResult()
    fun toProcessDraftResult(response: ProcessDraftResponse) = response.toProcessDraftResult()
    fun toCompleteDraftResult(response: CompleteDraftResponse) = response.toCompleteDraftResult()
    fun toSendDraftEmailResult(response: SendDraftEmailResponse) = response.toSendDraftEmailResult()
    fun toSbpBanksResult(response: SbpBanksResponse) = response.toSbpBanksResult()
    fun toDraftRequest(data: CreateDraftData) = data.toDraftRequest()
    fun toProcessDraftRequest(data: ProcessDraftData) = data.toProcessDraftRequest()
    fun toSendDraftEmailRequest(data: SendDraftEmailData) = data.toSendDraftEmailRequest()
}
