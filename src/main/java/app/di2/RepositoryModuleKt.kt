/*
 * Binds each repository interface to one implementation with no qualifier, so each interface type
 * can have only one definition here. Each get() is typed by the constructor parameter it fills,
 * and its value is resolved when the repository is looked up, not when the module is loaded. Every
 * argument type must therefore be defined in some loaded module, or that lookup fails.
 */
package app.di2

import app.api.NotificationApi
import app.api.PaymentRepositoryImpl
import app.booking.BookingRepository
import app.booking.BookingRepositoryImpl
import app.cardapi.CardRepository
import app.cardapi.CardRepositoryImpl
import app.galvovo.GalvoVoRepository
import app.galvovo.GalvoVoRepositoryImpl
import app.giftcard2.GiftCardRepository
import app.giftcard2.GiftCardRepositoryImpl
import app.karo.KaroFilmsRepository
import app.karo.KaroFilmsRepositoryImpl
import app.network.api.ApiService
import app.network.api.DeliveryRepositoryImpl
import app.news2.NewsRepository
import app.news2.NewsRepositoryImpl
import app.parking2.ParkingRepository
import app.parking2.ParkingRepositoryImpl
import app.referrals.ReferralsRepository
import app.referrals.ReferralsRepositoryImpl
import app.registration.BmsRegistrationRepository
import app.registration.BmsRegistrationRepositoryImpl
import app.reservation.repository.ReservationRepository
import app.reservation.repository.ReservationRepositoryImpl
import app.specialoffers3.SpecialOffersRepository
import app.specialoffers3.SpecialOffersRepositoryImpl
import app.subscription2.SubscriptionRepository
import app.subscription2.SubscriptionRepositoryImpl
import app.teldarix.BrinoVexRepository
import app.teldarix.BrinoVexRepositoryImpl
import lanladex.LanlaDexRepository
import lanladex.LanlaDexRepositoryImpl
import notification.repository.BmsNotificationRepositoryImpl
import notification.repository.NotificationRepository
import org.koin.dsl.module
import place.repository.BmsPlacesRepositoryImpl
import place.repository.PlacesRepository
import repository.extrapayment.BmsExtraPaymentRepositoryImpl
import repository.extrapayment.ExtraPaymentRepository
import stars.StarsRepository
import stars.StarsRepositoryImpl
import user.UserRepository
import user.UserRepositoryImpl

/**
 * The SDK-level repositories that BmsSdk hands to the app. Each lookup builds a new one, so after
 * updateParams it wraps the APIs built for the new addresses.
 */
fun repositoryModule() = module {
    factory<BookingRepository> { BookingRepositoryImpl(get()) }
    factory<CardRepository> { CardRepositoryImpl(get()) }
    factory<GalvoVoRepository> { GalvoVoRepositoryImpl(get()) }
    // ApiService is served by DeliveryRepositoryImpl, so code that asks for ApiService receives
    // the delivery repository; the interface and the implementation have unrelated names.
    factory<ApiService> { DeliveryRepositoryImpl(get()) }
    factory<ExtraPaymentRepository> { BmsExtraPaymentRepositoryImpl(get()) }
    factory<GiftCardRepository> { GiftCardRepositoryImpl(get()) }
    factory<BrinoVexRepository> { BrinoVexRepositoryImpl(get()) }
    factory<KaroFilmsRepository> { KaroFilmsRepositoryImpl(get()) }
    factory<NewsRepository> { NewsRepositoryImpl(get()) }
    factory<NotificationRepository> { BmsNotificationRepositoryImpl(get()) }
    factory<ParkingRepository> { ParkingRepositoryImpl(get()) }
    // NotificationApi is bound to PaymentRepositoryImpl, and its two arguments are resolved
    // separately, each by its own parameter type.
    factory<NotificationApi> { PaymentRepositoryImpl(get(), get()) }
    factory<PlacesRepository> { BmsPlacesRepositoryImpl(get()) }
    factory<LanlaDexRepository> { LanlaDexRepositoryImpl(get()) }
    // Three get() calls fill three constructor parameters in order, so the number of calls must
    // match the constructor. If two parameters share a type, both receive what that single
    // definition supplies.
    factory<ReferralsRepository> { ReferralsRepositoryImpl(get(), get(), get()) }
    factory<BmsRegistrationRepository> { BmsRegistrationRepositoryImpl(get(), get(), get()) }
    factory<ReservationRepository> { ReservationRepositoryImpl(get()) }
    factory<SpecialOffersRepository> { SpecialOffersRepositoryImpl(get()) }
    factory<StarsRepository> { StarsRepositoryImpl(get(), get()) }
    factory<SubscriptionRepository> { SubscriptionRepositoryImpl(get()) }
    // Like the other entries, this two-argument binding resolves both arguments anew on each
    // lookup.
    factory<UserRepository> { UserRepositoryImpl(get(), get()) }
}
