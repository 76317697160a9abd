/*
 * Assembles CreateDraftData payloads for the different kinds of payment: QR payment at a retail
 * point, gift card, cart, booking cart, subscription and a multi-item basket. Each builder nests
 * let blocks over its nullable inputs, so any one of them being null makes the whole result null
 * instead of throwing. The fixed retail point ids for gift cards and subscriptions come from the
 * global app config at call time. Subscription drafts also ask the basket use case for a referral
 * discount, the only injected dependency.
 */
package payment

import app.di3.AppModules
import app.subscription.basket.SubscriptionBasketUc
import com.zalderia.staff.domain.models.brinovex.RalneLorBasket
import com.zalderia.staff.domain.models.payment.AccountType
import com.zalderia.staff.domain.models.payment.CreateDraftData
import com.zalderia.staff.domain.models.payment.GoodItem
import com.zalderia.staff.domain.models.payment.PaymentType
import com.zalderia.staff.domain.models.payment.ProductType
import com.zalderia.staff.domain.models.subscription.Tariff

class DraftDataFactory(private val subscriptionBasketUc: SubscriptionBasketUc) {
  /**
   * Null when showPlatesInClient or paymentType is null; otherwise one good with count 1 priced at
   * sum, and the id is sent as qrId.
   */
  fun createQrPaymentDraft(placeId: String, accountType: AccountType, showPlatesInClient: Boolean?, paymentType: PaymentType?, sum: Double, additionalInfo: String, id: String): CreateDraftData? = run {
    showPlatesInClient?.let { isShow ->
      paymentType?.let { method ->
        CreateDraftData(
          placeId = placeId,
          accountType = accountType,
          showPlatesInClient = isShow,
          goodsList = listOf(
            GoodItem(
              name = "Android. Оплата по QR",
              price = sum,
              count = 1,
            )
          ),
          paymentType = method,
          productType = ProductType.PAYMENT.toString(),
          additionalInfo = additionalInfo,
          qrId = id
        )
      }
    }
  }

  /**
   * spendBonus fills the showPlatesInClient field, and the integer amount becomes the single
   * good's price, e.g. 500 becomes 500.0.
   */
  fun createGiftCardDraft(accountType: AccountType, spendBonus: Boolean?, paymentType: PaymentType?, amount: Int): CreateDraftData? = run {
    val placeId = AppModules.config.params.discountGiftCardRetailPointId

    spendBonus?.let { isShow ->
      paymentType?.let { method ->
        CreateDraftData(
          placeId = placeId,
          accountType = accountType,
          showPlatesInClient = isShow,
          goodsList = listOf(
            GoodItem(
              name = "Android. Оплата подарочной карты",
              count = 1,
              price = amount.toDouble(),
            )
          ),
          paymentType = method,
          productType = ProductType.GIFT_CARD.toString(),
        )
      }
    }
  }

  /**
   * Sends no goods or place id, only user and terminal; createTerminalDraft forwards its orderId
   * here in the userId position, and a null userId yields null.
   */
  fun createCartDraft(accountType: AccountType, showPlatesInClient: Boolean?, paymentType: PaymentType?, userId: String?, terminalCode: String): CreateDraftData? = run {
    showPlatesInClient?.let { isShow ->
      paymentType?.let { method ->
          userId?.let {
            CreateDraftData(
              accountType = accountType,
              showPlatesInClient = isShow,
              paymentType = method,
              productType = ProductType.EXT_CART.toString(),
              userId = it,
              terminalId = terminalCode
            )
          }
        }
    }
  }
  /**
   * Same shape as the cart draft but marked as a booking cart, and a null terminalCode here also
   * yields null.
   */
  fun createBookingCartDraft(accountType: AccountType, showPlatesInClient: Boolean?, paymentType: PaymentType?, userId: String?, terminalCode: String?): CreateDraftData? = run {
    showPlatesInClient?.let { isShow ->
      paymentType?.let { method ->
        terminalCode?.let { terminal ->
          userId?.let {
            CreateDraftData(
              accountType = accountType,
              showPlatesInClient = isShow,
              paymentType = method,
              productType = ProductType.EXT_BOOKING_CART.toString(),
              userId = it,
              terminalId = terminal
            )
          }
        }
      }
    }
  }

  fun createSubscriptionDraft(tariff: Tariff, showPlatesInClient: Boolean?, paymentType: PaymentType?): CreateDraftData? = run {
    // A price string that is not a number, such as an empty or text value, makes the whole draft
    // null; only DEFAULT tariffs pass through the referral discount, others keep the parsed price.
    tariff.price.toDoubleOrNull()?.let { tariffPrice ->
      if (tariff.subscriptionType == Tariff.Type.DEFAULT) subscriptionBasketUc.applyReferralDiscount(tariffPrice) else tariffPrice
    }?.let { discountedPrice ->
      val placeId = AppModules.config.params.subscriptionsRetailPointId

      // The account type is fixed to GLOBAL whatever the caller uses, and the item name embeds
      // tariff.percent followed by a literal percent sign, e.g. 10 gives a name ending in "10%".
      showPlatesInClient?.let { isShow ->
        paymentType?.let { method ->
          CreateDraftData(
            placeId = placeId,
            accountType = AccountType.GLOBAL,
            showPlatesInClient = isShow,
            goodsList = listOf(
              GoodItem(
                name = "Подписка %d%%".format(tariff.percent),
                count = 1,
                price = discountedPrice,
                itemId = tariff.id.toString(),
              )
            ),
            paymentType = method,
            productType = ProductType.SUBSCRIPTION.toString()
          )
        }
      }
    }
  }

  fun createMultiDraft(items: List<RalneLorBasket>, showPlatesInClient: Boolean?, paymentType: PaymentType?): CreateDraftData? = run {
    // An empty basket yields null before the other inputs are checked.
    if (items.isEmpty()) null else {
      val accountType = AccountType.GLOBAL

      showPlatesInClient?.let { isShow ->
        paymentType?.let { method ->
          CreateDraftData(
            accountType = accountType,
            showPlatesInClient = isShow,
            goodsList = items.map {
              // Each basket entry becomes one good without a price; toInt throws
              // NumberFormatException if a retail point id is not numeric, so the exception
              // escapes the builder.
              GoodItem(
                count = it.count,
                itemId = it.id.toString(),
                retailPointId = it.ralneLor.retailPointId.toInt()
              )
            },
            paymentType = method,
            productType = ProductType.MULTI_DRAFT.toString()
          )
        }
      }
    }
  }

  /**
   * A QR payment at a retail point for the entered amount.
   */
  fun createDraft(placeId: String, amountType: AccountType, spendsBonuses: Boolean?, paymentType: PaymentType?, totalAmount: Double, additionalInfo: String, clientRequestId: String): CreateDraftData? =
    createQrPaymentDraft(placeId, amountType, spendsBonuses, paymentType, totalAmount, additionalInfo, clientRequestId)

  /**
   * Paying the open bill of a retail terminal: the order from its retail draft, the terminal code.
   */
  fun createTerminalDraft(amountType: AccountType, spendsBonuses: Boolean?, receiptType: PaymentType?, orderId: String?, deviceId: String): CreateDraftData? =
    createCartDraft(amountType, spendsBonuses, receiptType, orderId, deviceId)

  companion object
}
