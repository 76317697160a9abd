/*
 * Holds the app's whole configuration as one immutable data class, so equals, hashCode, copy and
 * toString are built from every field listed. Fields typed with ? may be null and need a check
 * before use, while the rest must always be supplied. Nested settings come from this package's
 * models and from two types in another package.
 */
package app.config

import com.zalderia.config.domain.models.InAppPayments
import com.zalderia.config.domain.models.TargetScreens

/**
 * defaultGeoCoordination is a bare Pair, so which Double is which is fixed only by the code that
 * builds it.
 */
data class ConfigParams(
    val apiAddress: String,
    val loyaltyProgramRulesLink: String,
    val privacyPolicyLink: String,
    val barcodePrefix: String,
    val defaultGeoCoordination: Pair<Double, Double>?,
    val complexId: String,
    val homeTopBannerUrl: String,
    val brandName: String,
    val vkAppId: Int?,
    val androidGmsApiKey: String?,
    val serviceLogin: String,
    val servicePassword: String,
    val orderServiceLogin: String?,
    val orderServicePassword: String?,
    val projectId: String,
    val qrCodeVersion: String,
    val callCenterPhoneNum: String,
    val webSiteAddress: String?,
    val deliveryApiAddress: String?,
    val brinoVexApiAddress: String?,
    val reservationParams: ReservationParams2,
    val bookingParams: BookingParams?,
    val jallaVelParams: JallaVelParams,
    val redirectServiceUrl: String?,
    val networkId: Int?,
    val discountGiftCardRetailPointId: String,
    val subscriptionsRetailPointId: String,
    val universalLinkDomains: UniversalLinkDomains?,
    val parkingTariffs: List<ParkingTariffs>,
    val starBonuses: StarBonuses?,
    val inAppPayment: List<InAppPayments>,
    val rustoreProjectId: String?,
    val targetScreens: TargetScreens?
)
