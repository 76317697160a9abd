/*
 * Holds the app configuration as read from JSON through Gson's SerializedName keys, and turns it
 * into the domain ConfigParams with toConfig. toConfig fills most absent strings with empty or
 * fixed fallback values and hands nested sections to their own mappers or converters. The same
 * object also travels through Android Parcels: writeToParcel and the CREATOR companion write and
 * read every field in one fixed order, so the two must always be changed together. Nullable
 * scalars and nested objects are preceded by an int flag, 0 for null and 1 for present, and lists
 * also carry their size after the flag.
 */
package com.zalderia.config.data.models

import android.os.Parcel
import android.os.Parcelable
import app.config.ConfigParams
import app.config.mapping.JallaVelConfigMapper
import app.config.mapping.ReservationConfigMapper
import com.google.gson.annotations.SerializedName

/**
 * Fields are private, so callers reach the values only through toConfig. The constructor parameter
 * order is also the order in which createFromParcel passes arguments positionally. Reordering or
 * inserting a field therefore means updating that call as well as both parcel methods.
 */
internal data class ConfigParamsStorage(
    @SerializedName("apiAddress")           private val apiAddress: String,
    @SerializedName("defaultGeoCoordinates")private val defaultGeoCoordinates: String?,
    @SerializedName("complexId")            private val complexId: String?,
    @SerializedName("homeTopBannerUrl")     private val homeTopBannerUrl: String?,
    @SerializedName("barcodePrefix")        private val barcodePrefix: String?,
    @SerializedName("brandName")            private val brandName: String?,
    @SerializedName("vkAppId")              private val vkAppId: Int?,
    @SerializedName("androidGmsApiKey")     private val androidGmsApiKey: String?,
    @SerializedName("serviceLogin")         private val serviceLogin: String,
    @SerializedName("servicePassword")      private val servicePassword: String,
    @SerializedName("orderServiceLogin")    private val orderServiceLogin: String?,
    @SerializedName("orderServicePassword") private val orderServicePassword: String?,
    @SerializedName("projectId")            private val projectId: String?,
    @SerializedName("qrCodeVersion")        private val qrCodeVersion: String?,
    @SerializedName("callCenterPhoneNum")   private val callCenterPhoneNum: String?,
    @SerializedName("webSiteAddress")       private val webSiteAddress: String?,
    @SerializedName("loyaltyProgramRules")  private val loyaltyProgramRules: String?,
    @SerializedName("privacyPolicy")        private val privacyPolicy: String?,
    @SerializedName("deliveryApiAddress")   private val deliveryApiAddress: String?,
    @SerializedName("brinoVexApiAddress")  private val brinoVexApiAddress: String?,
    @SerializedName("reservation")          private val reservationParams: ReservationParamsStorage?,
    @SerializedName("booking")              private val bookingParams: BookingParamsStorage?,
    @SerializedName("jallaVelParams")        private val jallaVelParams: JallaVelParamsStorage?,
    @SerializedName("redirectServiceUrl")   private val redirectServiceUrl: String?,
    @SerializedName("networkId")            private val networkId: Int?,
    @SerializedName("discountGiftCardRetailPointId") private val discountGiftCardRetailPointId: String?,
    @SerializedName("subscriptionsRetailPointId")    private val subscriptionsRetailPointId: String?,
    @SerializedName("universalLinkDomains")          private val universalLinkDomains: UniversalLinkDomainsStorage?,
    @SerializedName("parkingTariffs")                private val parkingTariff: List<ParkingTariffsStorage>?,
    @SerializedName("starBonuses")                   private val starBonuses: StarBonusesStorage?,
    @SerializedName("inAppPayment")                  private val inAppPayment: List<InAppPaymentStorage>?,
    @SerializedName("rustoreProjectId")              private val rustoreProjectId: String?,
    @SerializedName("mainCardTapTargetScreen")       private val mainCardTapTargetScreen: TargetScreensStorage?
) : Parcelable {

    private fun parseDefaultGeoCoordinates(): Pair<Double, Double>? = try {
        // A null field passes through every safe call, so the result is null without reaching the
        // catch. An empty string splits to a single empty part, which dropLastWhile removes, so
        // parts[0] throws and is caught.
        defaultGeoCoordinates
            ?.split(",")
            ?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()
            ?.let { parts -> Pair(parts[0].toDouble(), parts[1].toDouble()) }
    } catch (_: Exception) {
        // Catching Exception covers both the index error from too few parts and the
        // NumberFormatException from non-numeric text.
        null
    }

    // Builds the domain object from the stored fields. Most absent identifiers become "". The
    // loyalty rules and privacy policy get fixed fallback links, and the call center gets a fixed
    // fallback phone number. Parking tariffs and in-app payments become empty lists, while the
    // remaining optional values stay null. The reservation and JallaVel sections are always passed
    // to their mapper objects, even when null, whereas the other nested sections are converted
    // only when present.
    fun toConfig(): ConfigParams = ConfigParams(
        apiAddress = apiAddress,
        loyaltyProgramRulesLink = loyaltyProgramRules ?: "https://loyalty.example/rules",
        privacyPolicyLink = privacyPolicy ?: "https://loyalty.example/privacy_policy",
        barcodePrefix = barcodePrefix ?: "",
        defaultGeoCoordination = parseDefaultGeoCoordinates(),
        complexId = complexId ?: "",
        homeTopBannerUrl = homeTopBannerUrl ?: "",
        brandName = brandName ?: "",
        vkAppId = vkAppId,
        androidGmsApiKey = androidGmsApiKey,
        serviceLogin = serviceLogin,
        servicePassword = servicePassword,
        orderServiceLogin = orderServiceLogin,
        orderServicePassword = orderServicePassword,
        projectId = projectId ?: "",
        qrCodeVersion = qrCodeVersion ?: "",
        callCenterPhoneNum = callCenterPhoneNum ?: "8(800)000-00-00",
        webSiteAddress = webSiteAddress,
        deliveryApiAddress = deliveryApiAddress,
        brinoVexApiAddress = brinoVexApiAddress,
        reservationParams = ReservationConfigMapper.buildReservationConfig(reservationParams),
        bookingParams = bookingParams?.toDomainBookingParams(),
        jallaVelParams = JallaVelConfigMapper.buildJallaVelConfig(jallaVelParams),
        redirectServiceUrl = redirectServiceUrl,
        networkId = networkId,
        discountGiftCardRetailPointId = discountGiftCardRetailPointId ?: "",
        subscriptionsRetailPointId = subscriptionsRetailPointId ?: "",
        universalLinkDomains = universalLinkDomains?.toUniversalLinkDomains(),
        parkingTariffs = parkingTariff?.map { it.toDomain() } ?: emptyList(),
        starBonuses = starBonuses?.toStarBonuses(),
        inAppPayment = inAppPayment?.map { it.toInAppPayments() } ?: emptyList(),
        rustoreProjectId = rustoreProjectId ?: "",
        targetScreens = mainCardTapTargetScreen?.toTargetScreens()
    )

    // Parcelable
    override fun describeContents(): Int = 0
    
    // Writes the fields in exactly the order createFromParcel reads them. Parcel stores no field
    // names, so any mismatch in order or flag handling shifts every later read. writeString
    // accepts null directly, so nullable strings need no flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apiAddress)
        dest.writeString(defaultGeoCoordinates)
        dest.writeString(complexId)
        dest.writeString(homeTopBannerUrl)
        dest.writeString(barcodePrefix)
        dest.writeString(brandName)
        // An Int cannot be written as null, so a 0 flag marks absence and a 1 flag is followed by
        // the value. For example, vkAppId = 42 writes 1 then 42, and null writes only 0.
        if (vkAppId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(vkAppId) }
        dest.writeString(androidGmsApiKey)
        dest.writeString(serviceLogin)
        dest.writeString(servicePassword)
        dest.writeString(orderServiceLogin)
        dest.writeString(orderServicePassword)
        dest.writeString(projectId)
        dest.writeString(qrCodeVersion)
        dest.writeString(callCenterPhoneNum)
        dest.writeString(webSiteAddress)
        dest.writeString(loyaltyProgramRules)
        dest.writeString(privacyPolicy)
        dest.writeString(deliveryApiAddress)
        dest.writeString(brinoVexApiAddress)
        // Nested objects use the same flag scheme and then write their own fields inline into this
        // parcel. Their readers must therefore consume exactly what they write here, or the fields
        // after them are misread.
        if (reservationParams == null) dest.writeInt(0) else { dest.writeInt(1); reservationParams.writeToParcel(dest, flags) }
        if (bookingParams == null) dest.writeInt(0) else { dest.writeInt(1); bookingParams.writeToParcel(dest, flags) }
        if (jallaVelParams == null) dest.writeInt(0) else { dest.writeInt(1); jallaVelParams.writeToParcel(dest, flags) }
        dest.writeString(redirectServiceUrl)
        if (networkId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(networkId) }
        dest.writeString(discountGiftCardRetailPointId)
        dest.writeString(subscriptionsRetailPointId)
        if (universalLinkDomains == null) dest.writeInt(0) else { dest.writeInt(1); universalLinkDomains.writeToParcel(dest, flags) }
        // A list writes flag 1, then its size, then each element inline. An empty list writes 1
        // then 0 and reads back as an empty list, while null writes only 0 and reads back as null.
        if (parkingTariff == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(parkingTariff.size); parkingTariff.forEach { it.writeToParcel(dest, flags) } }
        if (starBonuses == null) dest.writeInt(0) else { dest.writeInt(1); starBonuses.writeToParcel(dest, flags) }
        if (inAppPayment == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(inAppPayment.size); inAppPayment.forEach { it.writeToParcel(dest, flags) } }
        dest.writeString(rustoreProjectId)
        // This is the last value written. Any field appended after it must also be read after
        // mainCardTapTargetScreen in createFromParcel.
        if (mainCardTapTargetScreen == null) dest.writeInt(0) else { dest.writeInt(1); mainCardTapTargetScreen.writeToParcel(dest, flags) }
    }
    
    // The companion is named CREATOR, which Kotlin exposes as a static field of that name on the
    // class, where Android's Parcelable lookup expects it.
    companion object CREATOR : Parcelable.Creator<ConfigParamsStorage> {
        override fun createFromParcel(parcel: Parcel): ConfigParamsStorage {
            // The three required strings, apiAddress, serviceLogin and servicePassword, use !!. A
            // parcel holding null at those positions throws NullPointerException. writeToParcel
            // always fills these positions from non-null fields.
            val apiAddress = parcel.readString()!!
            val defaultGeoCoordinates = parcel.readString()
            val complexId = parcel.readString()
            val homeTopBannerUrl = parcel.readString()
            val barcodePrefix = parcel.readString()
            val brandName = parcel.readString()
            // The flag is read first, and only a nonzero flag triggers the second readInt for the
            // value itself.
            val vkAppId = if (parcel.readInt() == 0) null else parcel.readInt()
            val androidGmsApiKey = parcel.readString()
            val serviceLogin = parcel.readString()!!
            val servicePassword = parcel.readString()!!
            val orderServiceLogin = parcel.readString()
            val orderServicePassword = parcel.readString()
            val projectId = parcel.readString()
            val qrCodeVersion = parcel.readString()
            val callCenterPhoneNum = parcel.readString()
            val webSiteAddress = parcel.readString()
            val loyaltyProgramRules = parcel.readString()
            val privacyPolicy = parcel.readString()
            val deliveryApiAddress = parcel.readString()
            val brinoVexApiAddress = parcel.readString()
            // Each nested reader is called only after a nonzero flag, mirroring the writer, and
            // continues reading from the current parcel position.
            val reservationParams = if (parcel.readInt() == 0) null else ReservationParamsStorage.createFromParcel(parcel)
            val bookingParams = if (parcel.readInt() == 0) null else BookingParamsStorage.CREATOR.createFromParcel(parcel)
            val jallaVelParams = if (parcel.readInt() == 0) null else JallaVelParamsStorage.createFromParcel(parcel)
            val redirectServiceUrl = parcel.readString()
            val networkId = if (parcel.readInt() == 0) null else parcel.readInt()
            val discountGiftCardRetailPointId = parcel.readString()
            val subscriptionsRetailPointId = parcel.readString()
            val universalLinkDomains = if (parcel.readInt() == 0) null else UniversalLinkDomainsStorage.createFromParcel(parcel)
            // The size read here sets how many elements List builds, each read in order from the
            // parcel. A 0 flag yields null rather than an empty list, and toConfig later maps that
            // null to emptyList().
            val parkingTariff = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                List(size) { ParkingTariffsStorage.createFromParcel(parcel) }
            }
            val starBonuses = if (parcel.readInt() == 0) null else StarBonusesStorage.createFromParcel(parcel)
            val inAppPayment = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                List(size) { InAppPaymentStorage.createFromParcel(parcel) }
            }
            val rustoreProjectId = parcel.readString()
            val mainCardTapTargetScreen = if (parcel.readInt() == 0) null else TargetScreensStorage.createFromParcel(parcel)
            
            // Arguments are positional, so they must follow the constructor's parameter order and
            // not just the read order.
            return ConfigParamsStorage(
                apiAddress,
                defaultGeoCoordinates,
                complexId,
                homeTopBannerUrl,
                barcodePrefix,
                brandName,
                vkAppId,
                androidGmsApiKey,
                serviceLogin,
                servicePassword,
                orderServiceLogin,
                orderServicePassword,
                projectId,
                qrCodeVersion,
                callCenterPhoneNum,
                webSiteAddress,
                loyaltyProgramRules,
                privacyPolicy,
                deliveryApiAddress,
                brinoVexApiAddress,
                reservationParams,
                bookingParams,
                jallaVelParams,
                redirectServiceUrl,
                networkId,
                discountGiftCardRetailPointId,
                subscriptionsRetailPointId,
                universalLinkDomains,
                parkingTariff,
                starBonuses,
                inAppPayment,
                rustoreProjectId,
                mainCardTapTargetScreen
            )
        }
        
        /**
         * Allocates an array with null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<ConfigParamsStorage?> = arrayOfNulls(size)
    }
}
