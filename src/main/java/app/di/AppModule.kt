/*
 * Builds one Koin module that wires the app's data layer by registering each implementation class
 * as a singleton and exposing it under the interface its callers request. Every singleOf entry
 * resolves the implementation's constructor parameters through Koin at creation time, so each
 * parameter type needs a definition in this module or in another module loaded alongside it. Koin
 * singles are created on first request rather than at load time, so the order of entries here does
 * not set construction order. Each bind call adds a secondary type that resolves to that same
 * shared instance.
 */
package app.di

import bankcard.repository.BankCardRepository
import bankcard.repository.BankCardRepositoryImpl
import app.cards.CardService
import app.booking.repository.BookingCalendarRepository
import app.booking.repository.BookingCalendarRepositoryImpl
import app.booking.repository.BookingCountriesRepository
import app.booking.repository.BookingCountriesRepositoryImpl
import app.booking.repository.BookingRepository
import app.booking.repository.BookingRepositoryImpl
import app.booking.repository.BookingRoomsRepository
import app.booking.repository.BookingRoomsRepositoryImpl
import app.card.repository.CardRepository
import app.card.repository.CardRepositoryImpl
import galvovo.GalvoVoRepository
import galvovo.GalvoVoRepositoryImpl
import app.delivery2.DeliveryAddressRepository
import app.delivery2.DeliveryAddressRepositoryImpl
import app.delivery2.DeliveryBasketRepository
import app.delivery2.DeliveryBasketRepositoryImpl
import app.delivery2.DeliveryOrderRepository
import app.delivery2.DeliveryOrderRepositoryImpl
import app.delivery2.DeliveryPointRepository
import app.delivery2.DeliveryRepositoryImpl
import app.jallavel.JallaVelStorage
import app.jallavel.JallaVelStorageImpl
import app.giftcard.GiftCardRepository
import app.giftcard.GiftCardRepositoryImpl
import app.repository.brinovex.RalneLorBasketRepository
import app.repository.brinovex.RalneLorBasketRepositoryImpl
import app.repository.brinovex.RalneLorStore
import app.repository.brinovex.BrinoVexRepositoryImpl
import app.news.NewsRepository
import app.news.NewsRepositoryImpl
import app.notifications2.NotificationRepository
import app.notifications2.NotificationsRepositoryImpl
import app.operation2.OperationRepository
import app.operation2.OperationRepositoryImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.parking.ParkingRepository
import app.parking.ParkingRepositoryImpl
import app.payment2.PaymentDraftRepository
import app.payment2.PaymentRepositoryImpl
import app.place3.PlaceRepository
import app.place3.PlaceRepositoryImpl
import com.zalderia.preferences.AppPreferences
import com.zalderia.preferences.AppPreferencesContract
import lanladex.repository.ExtraFieldRepository
import lanladex.repository.LanlaDexRepositoryImpl
import push.prefs.PushStore
import push.prefs.PushStorePrefs
import referrals.repository.ReferralsRepository
import referrals.repository.ReferralsRepositoryImpl
import registration.RegistrationRepository
import registration.RegistrationRepositoryImpl
import app.reservation.ReservationRepository
import app.reservation.ReservationRepositoryImpl
import specialoffers.repository.SpecialOffersRepository
import specialoffers.repository.SpecialOffersRepositoryImpl
import app.domain.stars.StarsRepository
import app.domain.stars.StarsRepositoryImpl
import app.subscription.SubscriptionBasketRepository
import app.subscription.SubscriptionBasketRepositoryImpl
import app.subscription.SubscriptionRepository
import app.subscription.SubscriptionRepositoryImpl
import user.repository.UserLocalDataSource
import user.repository.UserRepository
import user.repository.UserRepositoryImpl

/**
 * Exposes the module as a property so startup code can load it with its other modules; no
 * definitions are created until something resolves them.
 */
object AppModule {
    val appModule: Module = module {
        // Uses an explicit lambda, and each get() is resolved by the type of the matching
        // constructor parameter. It has no interface binding, so consumers must request
        // UserLocalDataSource by its concrete type.
        single { UserLocalDataSource(get(), get()) }
        // Because singleOf registers the concrete type as well as the bound interface,
        // ReservationRepositoryImpl and ReservationRepository both return the same object.
        singleOf(::ReservationRepositoryImpl) { bind<ReservationRepository>() }
        singleOf(::CardRepositoryImpl) { bind<CardRepository>() }
        singleOf(::JallaVelStorageImpl) { bind<JallaVelStorage>() }
        singleOf(::GiftCardRepositoryImpl) { bind<GiftCardRepository>() }
        singleOf(::NewsRepositoryImpl) { bind<NewsRepository>() }
        singleOf(::ReferralsRepositoryImpl) { bind<ReferralsRepository>() }
        singleOf(::SpecialOffersRepositoryImpl) { bind<SpecialOffersRepository>() }
        singleOf(::OperationRepositoryImpl) { bind<OperationRepository>() }
        singleOf(::ParkingRepositoryImpl) { bind<ParkingRepository>() }
        // One instance is bound to two interfaces, so code that asks for BankCardRepository and
        // code that asks for CardService share the same object and any state it holds.
        singleOf(::BankCardRepositoryImpl) { bind<BankCardRepository>(); bind<CardService>() }
        singleOf(::PlaceRepositoryImpl) { bind<PlaceRepository>() }
        // The bound interface name differs from the implementation's prefix, so callers must ask
        // for ExtraFieldRepository, or for the concrete class.
        singleOf(::LanlaDexRepositoryImpl) { bind<ExtraFieldRepository>() }
        singleOf(::PaymentRepositoryImpl) { bind<PaymentDraftRepository>() }
        singleOf(::PushStorePrefs) { bind<PushStore>() }
        singleOf(::NotificationsRepositoryImpl) { bind<NotificationRepository>() }
        singleOf(::RegistrationRepositoryImpl) { bind<RegistrationRepository>() }
        singleOf(::StarsRepositoryImpl) { bind<StarsRepository>() }
        // DeliveryRepositoryImpl is reachable only as DeliveryPointRepository, or by its concrete
        // type, and not under any other delivery interface.
        singleOf(::DeliveryRepositoryImpl) { bind<DeliveryPointRepository>() }
        singleOf(::DeliveryOrderRepositoryImpl) { bind<DeliveryOrderRepository>() }
        singleOf(::DeliveryBasketRepositoryImpl) { bind<DeliveryBasketRepository>() }
        singleOf(::DeliveryAddressRepositoryImpl) { bind<DeliveryAddressRepository>() }
        // Resolved as RalneLorStore. No BrinoVexRepository type is bound here.
        singleOf(::BrinoVexRepositoryImpl) { bind<RalneLorStore>() }
        // Registered apart from the store above, so the basket and the store are two separate
        // singletons.
        singleOf(::RalneLorBasketRepositoryImpl) { bind<RalneLorBasketRepository>() }
        singleOf(::SubscriptionRepositoryImpl) { bind<SubscriptionRepository>() }
        singleOf(::SubscriptionBasketRepositoryImpl) { bind<SubscriptionBasketRepository>() }
        singleOf(::GalvoVoRepositoryImpl) { bind<GalvoVoRepository>() }
        singleOf(::UserRepositoryImpl) { bind<UserRepository>() }
        // Callers that depend on AppPreferencesContract get this single preferences instance for
        // the life of the Koin application.
        singleOf(::AppPreferences) { bind<AppPreferencesContract>() }
        singleOf(::BookingRepositoryImpl) { bind<BookingRepository>() }
        singleOf(::BookingCalendarRepositoryImpl) { bind<BookingCalendarRepository>() }
        singleOf(::BookingCountriesRepositoryImpl) { bind<BookingCountriesRepository>() }
        // As with every entry here, a constructor parameter with no definition in any loaded
        // module makes resolution fail when this repository is first requested.
        singleOf(::BookingRoomsRepositoryImpl) { bind<BookingRoomsRepository>() }
    }
}
