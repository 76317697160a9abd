/*
 * Builds a Koin module that binds twenty-one Retrofit service interfaces as singletons, each made
 * by RetrofitFactory.createService from the interface class, a base URL and an OkHttpClient looked
 * up by a SectionType name. The URL parameters are captured by the definition lambdas. Koin runs
 * each lambda only on the first request for its service and reuses that instance afterwards. No
 * OkHttpClient is declared here, so every named client these definitions ask for must be bound
 * elsewhere in the same Koin application.
 */
package app.di2

import app.api2.AssociationApi
import app.api2.BankApi
import app.api2.CardApi
import app.api2.CinemaScheduleApi
import app.api2.GalvoVoApi
import app.api2.DraftApi
import app.api2.ExtraPaymentApi
import app.api2.GiftCardApi
import app.api2.NewsApi
import app.api2.PhoneApi
import app.api2.PlaceApi
import app.api2.PushHistoryApi
import app.api2.ReferralApi
import app.api2.ReservationApi
import app.api2.RetailApi
import app.api2.RoomApi
import app.api2.SoldApi
import app.api2.SpecialSearchApi
import app.api2.SpecialUnitApi
import app.api2.SubscriptionApi
import app.api2.VkApi
import app.network2.RetrofitFactory
import app.network2.SectionType
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import okhttp3.OkHttpClient

/**
 * Each URL argument is read only when a service that uses it is first built, not when this
 * function returns.
 */
fun createAppModule(
    baseUrl: String, deliveryUrl: String, ralneLorUrl: String, karoUrl: String,
    starsUrl: String
): Module = module {
    // Each service looks up OkHttpClient by a SectionType qualifier. If no OkHttpClient is bound under that name,
    // Koin throws when this service is first requested, not when the module loads.
    single<PhoneApi> {
        // PhoneApi is the only service here built with the AUTH client, so changing that binding
        // affects nothing else in this module.
        RetrofitFactory.createService(
            PhoneApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.AUTH))
        )
    }
    // DraftApi, GiftCardApi and RoomApi are the three services that share the PAYMENT client, and
    // all three use baseUrl.
    single<DraftApi> {
        RetrofitFactory.createService(
            DraftApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.PAYMENT))
        )
    }
    single<GiftCardApi> {
        RetrofitFactory.createService(
            GiftCardApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.PAYMENT))
        )
    }
    // Only this service uses ralneLorUrl. RetailApi uses deliveryUrl, CinemaScheduleApi uses
    // karoUrl and SoldApi uses starsUrl. ReservationApi uses the config's reservation address, and
    // all others use baseUrl.
    single<SpecialSearchApi> {
        // HOT_OFFERS is used by this service alone, so its client and host can change without
        // touching any other binding.
        RetrofitFactory.createService(
            SpecialSearchApi::class.java,
            ralneLorUrl,
            get<OkHttpClient>(qualifier = named(SectionType.HOT_OFFERS))
        )
    }
    // RetailApi is the only service on the DELIVERY client.
    single<RetailApi> {
        RetrofitFactory.createService(
            RetailApi::class.java,
            deliveryUrl,
            get<OkHttpClient>(qualifier = named(SectionType.DELIVERY))
        )
    }
    // EMPTY is shared with BankApi, CinemaScheduleApi and VkApi, so all four resolve the same OkHttpClient
    // binding. Changing that binding affects every one of them, as it does for COMMON and PAYMENT.
    single<GalvoVoApi> {
        RetrofitFactory.createService(
            GalvoVoApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.EMPTY))
        )
    }
    single<BankApi> {
        RetrofitFactory.createService(
            BankApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.EMPTY))
        )
    }
    // SUBSCRIPTION is used only by SubscriptionApi.
    single<SubscriptionApi> {
        RetrofitFactory.createService(
            SubscriptionApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.SUBSCRIPTION))
        )
    }
    // COMMON serves six services: ReferralApi, ExtraPaymentApi, PushHistoryApi, AssociationApi,
    // SpecialUnitApi and CardApi, all on baseUrl.
    single<ReferralApi> {
        RetrofitFactory.createService(
            ReferralApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.COMMON))
        )
    }
    // The config property is read inside the lambda. Its value at the first ReservationApi request
    // is the one kept for this singleton, and later changes to the config do not reach the
    // instance already built.
    single<ReservationApi> {
        // The host comes from the config's reservation section, not from the parameters of
        // createAppModule.
        RetrofitFactory.createService(
            ReservationApi::class.java,
            app.di3.AppModules.config.params.reservationParams.apiAddress,
            get<OkHttpClient>(qualifier = named(SectionType.RESERVATION))
        )
    }
    single<ExtraPaymentApi> {
        RetrofitFactory.createService(
            ExtraPaymentApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.COMMON))
        )
    }
    // Of the four services on the EMPTY client, only CinemaScheduleApi targets a host other than
    // baseUrl.
    single<CinemaScheduleApi> {
        RetrofitFactory.createService(
            CinemaScheduleApi::class.java,
            karoUrl,
            get<OkHttpClient>(qualifier = named(SectionType.EMPTY))
        )
    }
    single<PushHistoryApi> {
        RetrofitFactory.createService(
            PushHistoryApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.COMMON))
        )
    }
    single<AssociationApi> {
        RetrofitFactory.createService(
            AssociationApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.COMMON))
        )
    }
    single<SpecialUnitApi> {
        RetrofitFactory.createService(
            SpecialUnitApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.COMMON))
        )
    }
    // SoldApi pairs starsUrl with the SHOWCASE client, a qualifier no other service in this module
    // uses.
    single<SoldApi> {
        RetrofitFactory.createService(
            SoldApi::class.java,
            starsUrl,
            get<OkHttpClient>(qualifier = named(SectionType.SHOWCASE))
        )
    }
    // NewsApi is the sole user of the GUEST client.
    single<NewsApi> {
        RetrofitFactory.createService(
            NewsApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.GUEST))
        )
    }
    single<CardApi> {
        RetrofitFactory.createService(
            CardApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.COMMON))
        )
    }
    // PLACES is used only by PlaceApi.
    single<PlaceApi> {
        RetrofitFactory.createService(
            PlaceApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.PLACES))
        )
    }
    single<RoomApi> {
        RetrofitFactory.createService(
            RoomApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.PAYMENT))
        )
    }
    // VkApi joins GalvoVoApi and BankApi on baseUrl with the shared EMPTY client.
    single<VkApi> {
        RetrofitFactory.createService(
            VkApi::class.java,
            baseUrl,
            get<OkHttpClient>(qualifier = named(SectionType.EMPTY))
        )
    }
}
