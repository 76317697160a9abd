/*
 * Answers which payment methods and loyalty account types an in-app payment feature accepts, using
 * the inAppPayment entries from config params. The list is read once when the object is built, so
 * an existing instance does not see later config changes. Each query finds the first entry whose
 * id matches and reads its possibleLoyalties, possiblePayments or additionalPayments. The supports
 * and is-allowed methods compare an enum's toString() text against those strings.
 */
package app.features

import app.di3.AppModules
import com.zalderia.config.domain.models.InAppPayments
import com.zalderia.staff.domain.models.payment.AccountType
import com.zalderia.staff.domain.models.payment.PaymentType

class PaymentFeatureConfig {
    private val features: List<InAppPayments> = AppModules.config.params.inAppPayment

    /**
     * Возможные типы лояльности по id фичи
     * @param appFeatureId id фичи из списка фичей в конфиге
     * @param loyalty тип лояльности, например из [AccountType]
     */
    private fun hasPossibleLoyalty(appFeatureId: String, loyalty: String): Boolean{
        // False when no entry has this id or its possibleLoyalties is null, since the safe calls
        // then yield null.
        val hasFeature = features.find {
            it.id == appFeatureId
        }?.possibleLoyalties?.find { currentLoyalty ->
            currentLoyalty == loyalty
        } != null
        return hasFeature
    }

    /**
     * Возможные типы платежистиков по id фичи
     * @param appFeatureId id фичи из списка фичей в конфиге
     * @param payment тип платежа, например из [PaymentType]
     */
    private fun hasPossiblePayment(appFeatureId: String, payment: String) : Boolean{
        // Same lookup as hasPossibleLoyalty, but over possiblePayments: a feature listing only
        // PaymentType.NEW_CARD.toString() answers true for supportsNewCard and false for
        // supportsGoogle.
        val hasFeature = features.find {
            it.id == appFeatureId
        }?.possiblePayments?.find { currentPayment ->
            currentPayment == payment
        } != null
        return hasFeature
    }

    fun getAdditionalPayments(appFeatureId: String) : List<String>{
        // An unknown id and a null list both give an empty list, so callers need no null check.
        return features.find {it.id == appFeatureId}?.additionalPayments ?: emptyList()
    }

    fun getPossibleLoyalties(appFeatureId: String) : List<String>{
        return features.find {it.id == appFeatureId}?.possibleLoyalties ?: emptyList()
    }

    fun getPossiblePayments(appFeatureId: String) : List<String>{
        return features.find {it.id == appFeatureId}?.possiblePayments ?: emptyList()
    }

    fun supportsBinding(appFeatureId: String) : Boolean{
        return hasPossiblePayment(appFeatureId, PaymentType.BINDING.toString())
    }

    fun supportsBindingSbpQr(appFeatureId: String) : Boolean{
        return hasPossiblePayment(appFeatureId, PaymentType.BINDING_SBP_QR.toString())
    }

    fun supportsGlobalAccount(appFeatureId: String) : Boolean{
        return hasPossibleLoyalty(appFeatureId, AccountType.GLOBAL.toString())
    }

    fun supportsGoogle(appFeatureId: String) : Boolean{
        return hasPossiblePayment(appFeatureId, PaymentType.GOOGLE.toString())
    }

    fun supportsNewCard(appFeatureId: String) : Boolean{
        return hasPossiblePayment(appFeatureId, PaymentType.NEW_CARD.toString())
    }

    fun isNewCardAllowed(appFeatureId: String) = supportsNewCard(appFeatureId)

    fun isSbpQrAllowed(appFeatureId: String) = hasPossiblePayment(appFeatureId, PaymentType.SBP_QR.toString())

    /**
     * Bonuses can pay where the feature takes the GLOBAL account.
     */
    fun isBonusPaymentAllowed(appFeatureId: String) = supportsGlobalAccount(appFeatureId)

    /**
     * Both this and allowedBonusAccountTypes return the same possibleLoyalties list as
     * getPossibleLoyalties.
     */
    fun availableAccounts(appFeatureId: String) = getPossibleLoyalties(appFeatureId)

    fun allowedBonusAccountTypes(appFeatureId: String) = getPossibleLoyalties(appFeatureId)
}
