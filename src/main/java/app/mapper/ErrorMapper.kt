/*
 * Translates numeric error codes from server responses into ErrorCode constants, and then into
 * Android string resource ids for their messages. fromCode does the lookup that map and
 * toErrorResId build on, so a null or unmatched code ends as UNKNOWN_ERROR and, for messages, as
 * the internalError string. isCancelError answers a single yes/no question about a raw code.
 * Everything sits in a companion object with no state, so calls need no particular order.
 */
package app.mapper

import com.zalderia.errors.ErrorCode
import com.zalderia.patriot.R.string as ErrorStringIds

class ErrorMapper {

    /**
     * The members live in the companion, so callers use them as ErrorMapper.fromCode and so on,
     * without an instance.
     */
    companion object {

        /**
         * Scans the ErrorCode constants in declaration order and returns the first whose code
         * equals the argument, so if two constants share a code the earlier one wins.
         */
        fun fromCode(code: Int?): ErrorCode {
            ErrorCode.values().forEach {
                // The null check keeps a null argument from matching anything, so fromCode(null)
                // falls through to UNKNOWN_ERROR.
                if (code != null && it.code == code) return it
            }
            return ErrorCode.UNKNOWN_ERROR
        }

        /**
         * Gives the same result as fromCode for every input.
         */
        fun map(code: Int?): ErrorCode = fromCode(code)

        /**
         * Looks the code up with fromCode first, so an unknown code becomes UNKNOWN_ERROR. No
         * branch names that constant, so it lands in else. Example: toErrorResId(null) gives
         * internalError.
         */
        fun toErrorResId(code: Int?): Int {
            val errorCode = fromCode(code)
            // The else branch lets new ErrorCode constants compile without a branch here; they
            // then show the internalError message.
            return when (errorCode) {
                ErrorCode.NON_UNIQUE_RESULT -> ErrorStringIds.nonUniqueResult
                ErrorCode.BONUS_RULE_UNIT_NOT_FOUND -> ErrorStringIds.bonusRuleUnitNotFound
                ErrorCode.SPECIAL_UNIT_ACTIVATION_ERROR -> ErrorStringIds.specialUnitActivationError
                ErrorCode.NOT_ENOUGH_FUNDS -> ErrorStringIds.notEnoughFunds
                ErrorCode.INCORRECT_BARCODE -> ErrorStringIds.incorrectBarcode
                ErrorCode.CALCULATING_BONUSES_ERROR -> ErrorStringIds.calculatingBonusesError
                ErrorCode.BARCODE_EXPIRED -> ErrorStringIds.barcodeExpired
                ErrorCode.ZERO_SUM -> ErrorStringIds.zeroSum
                ErrorCode.OUT_OF_DATE -> ErrorStringIds.outOfDate
                ErrorCode.STAR_BILL_DUPLICATE -> ErrorStringIds.starBillDuplicate
                ErrorCode.TARGET_PROMOTER_NOT_FOUND -> ErrorStringIds.targetPromoterNotFound
                ErrorCode.CLIENT_NOT_FOUND -> ErrorStringIds.clientNotFound
                ErrorCode.NOT_ENOUGH_STARS -> ErrorStringIds.notEnoughStars
                ErrorCode.SMALL_SUM -> ErrorStringIds.smallSum
                ErrorCode.INCORRECT_QR_REQUEST -> ErrorStringIds.incorrectQrRequest
                ErrorCode.BILL_DAY_REACHED -> ErrorStringIds.billDayReached
                ErrorCode.BILL_WEEK_REACHED -> ErrorStringIds.billWeekReached
                ErrorCode.BILL_MONTH_REACHED -> ErrorStringIds.billMonthReached
                ErrorCode.BILL_SCHEDULED -> ErrorStringIds.billScheduled
                ErrorCode.INTERNAL_ERROR -> ErrorStringIds.internalError
                // NOT_ENOUGH_STARS and NOT_ENOUGH_STARS_ERROR are separate constants with separate
                // strings.
                ErrorCode.NOT_ENOUGH_STARS_ERROR -> ErrorStringIds.notEnoughStarsError
                ErrorCode.CERTIFICATE_IS_NOT_FOUND_ERROR -> ErrorStringIds.certificateNotFound
                ErrorCode.CERTIFICATE_IS_ALREADY_SOLD_ERROR -> ErrorStringIds.certificateAlreadySold
                ErrorCode.PURCHASE_LIMIT_EXCEPTION_ERROR -> ErrorStringIds.purchaseLimitError
                // Several draft codes here share internalError with unlisted codes, as
                // REQUEST_DATA_NOT_CORRECT does further down. DRAFT_PAYMENT_NOT_CONFIRMED_ERROR
                // and the draft codes after DRAFT_CLOUD_KASSA_ERROR get their own messages.
                ErrorCode.DRAFT_STATE_ERROR -> ErrorStringIds.internalError
                ErrorCode.DRAFT_WRONG_CLIENT_ID -> ErrorStringIds.internalError
                ErrorCode.DRAFT_NOT_FOUND -> ErrorStringIds.internalError
                ErrorCode.DRAFT_CALCULATE_ERROR -> ErrorStringIds.internalError
                ErrorCode.DRAFT_PAYMENT_NOT_CONFIRMED_ERROR -> ErrorStringIds.draftPaymentNotConfirmed
                ErrorCode.DRAFT_SAVING_ERROR -> ErrorStringIds.internalError
                ErrorCode.DRAFT_PARSING_ERROR -> ErrorStringIds.internalError
                ErrorCode.DRAFT_CLOUD_KASSA_ERROR -> ErrorStringIds.internalError
                ErrorCode.DRAFT_EXTRA_PAYMENT_ERROR -> ErrorStringIds.draftExtraPaymentError
                ErrorCode.DRAFT_NOT_PREPARED_ERROR -> ErrorStringIds.draftNotPrepared
                ErrorCode.DRAFT_ALREADY_PAID -> ErrorStringIds.draftAlreadyPaid
                ErrorCode.CARD_NOT_FOUND -> ErrorStringIds.cardNotFound
                ErrorCode.RRN_NOT_FOUND -> ErrorStringIds.rrnNotFound
                ErrorCode.RRN_NOT_MATCH_CARD -> ErrorStringIds.rrnNotMatchCard
                ErrorCode.PERSONAL_DATA_NOT_CLEAR -> ErrorStringIds.personalDataNotClear
                ErrorCode.OLD_RRN -> ErrorStringIds.oldRrn
                ErrorCode.RRN_NOT_LAST_OPERATION -> ErrorStringIds.rrnNotLastOperation
                ErrorCode.INCORRECT_RRN -> ErrorStringIds.incorrectRrn
                ErrorCode.REQUEST_DATA_NOT_CORRECT -> ErrorStringIds.internalError
                ErrorCode.NOT_ENOUGH_BALANCE -> ErrorStringIds.notEnoughBalance
                ErrorCode.INCORRECT_TOTAL_SUM -> ErrorStringIds.incorrectTotalSum
                ErrorCode.INCORRECT_ORDER_MIN_SUM -> ErrorStringIds.incorrectOrderMinSum
                ErrorCode.INCORRECT_DELIVERY_DATE_FORMAT -> ErrorStringIds.incorrectDeliveryDateFormat
                ErrorCode.INCORRECT_DELIVERY_DATE -> ErrorStringIds.incorrectDeliveryDate
                ErrorCode.ORDER_WITH_THIS_BILL_ID_IS_NOT_FOUND -> ErrorStringIds.orderWithBillIdNotFound
                ErrorCode.ORDER_WITH_THIS_ID_IS_NOT_FOUND -> ErrorStringIds.orderWithIdNotFound
                ErrorCode.GOODS_WITH_THIS_IDS_ARE_NOT_FOUND -> ErrorStringIds.goodsNotFound
                ErrorCode.SEND_ORDER_INTERNAL_ERROR -> ErrorStringIds.sendOrderInternalError
                ErrorCode.GEOJSON_IS_NOT_FOUND -> ErrorStringIds.geojsonNotFound
                ErrorCode.USER_TOKEN_IS_NOT_FOUND -> ErrorStringIds.userTokenNotFound
                ErrorCode.USER_TOKEN_IS_NOT_VALID -> ErrorStringIds.userTokenNotValid
                ErrorCode.REQUIRED_FIELDS_ARE_MISSING -> ErrorStringIds.requiredFieldsMissing
                ErrorCode.GOOD_IDS_ARE_NOT_UNIQUE -> ErrorStringIds.goodIdsNotUnique
                ErrorCode.FILE_IS_NOT_FOUND -> ErrorStringIds.fileNotFound
                ErrorCode.MONGODB_INSERT_ERROR -> ErrorStringIds.mongodbInsertError
                ErrorCode.COORDINATES_ARE_OUT_OF_THE_DELIVERY_ZONE -> ErrorStringIds.coordinatesOutOfDeliveryZone
                ErrorCode.SEND_ORDER_ERROR -> ErrorStringIds.sendOrderError
                ErrorCode.DELIVERY_DATE_IS_OUT_OF_THE_DELIVERY_RANGE -> ErrorStringIds.deliveryDateOutOfRange
                ErrorCode.INCORRECT_DATE_FORMAT -> ErrorStringIds.incorrectDateFormat
                else -> ErrorStringIds.internalError
            }
        }

        /**
         * Compares the raw code with CANCEL_ERROR's code directly instead of going through
         * fromCode. A null code gives false, so a caller can check this before mapping the code to
         * a message.
         */
        fun isCancelError(code: Int?): Boolean {
            return code != null && code == ErrorCode.CANCEL_ERROR.code
        }
    }

}
