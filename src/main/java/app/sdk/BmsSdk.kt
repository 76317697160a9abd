/*
 * Serves as one global entry point that hands out repositories and APIs from a Koin-based
 * dependency container. initialize creates the coroutine scope, starts the container with the app
 * context and package name, then applies the BmsSdkParams; updateParams later re-applies new
 * params to that same container. Every accessor resolves its type from the container on each call,
 * with no qualifier and no parameters, so nothing is cached in this object. Accessors carry
 * service names, but each returns the type given in its own get call.
 */
package app.sdk

import android.content.Context
import app.api.NotificationApi
import app.booking.BookingRepository
import app.cardapi.CardRepository
import app.galvovo.GalvoVoRepository
import app.teldarix.BrinoVexRepository
import app.karo.KaroFilmsRepository
import app.giftcard2.GiftCardRepository
import app.koin.KoinInitializer
import app.network.AppCoroutineScope
import app.network.NetworkConnectivityChecker
import app.network.api.ApiService
import app.news2.NewsRepository
import app.parking2.ParkingRepository
import app.referrals.ReferralsRepository
import app.registration.BmsRegistrationRepository
import app.reservation.repository.ReservationRepository
import app.specialoffers3.SpecialOffersRepository
import app.subscription2.SubscriptionRepository
import notification.repository.NotificationRepository
import place.repository.PlacesRepository
import lanladex.LanlaDexRepository
import repository.extrapayment.ExtraPaymentRepository
import stars.StarsRepository
import user.UserRepository
import kotlin.reflect.KClass

/**
 * Главный класс SDK
 */
object BmsSdk {

    /**
     * Created once with the object and kept for its lifetime; both initialize and updateParams act
     * on this same instance.
     */
    private val container = KoinInitializer()
    private lateinit var component: AppCoroutineScope

    /**
     * Returns the object itself, so BmsSdk.instance and BmsSdk are the same reference.
     */
    val instance: BmsSdk get() = this

    // Сервисы достаются из контейнера зависимостей
    val paymentService get() = container.koin.get<BookingRepository>(BookingRepository::class, null, null)

    /**
     * As a custom getter, this lookup runs again on each read of the property rather than once.
     */
    val quickPayService get() = container.koin.get<CardRepository>(CardRepository::class, null, null)

    val analyticsService get() = container.koin.get<NetworkConnectivityChecker>(NetworkConnectivityChecker::class, null, null)

    /**
     * Returns GalvoVoRepository; the return type is inferred from the get call, so it follows the
     * type argument, not the function name.
     */
    fun getCardService() = container.koin.get<GalvoVoRepository>(GalvoVoRepository::class, null, null)

    fun getDeliveryService() = container.koin.get<ApiService>(ApiService::class, null, null)

    fun getProfileService() = container.koin.get<ExtraPaymentRepository>(ExtraPaymentRepository::class, null, null)

    fun getNotificationService() = container.koin.get<GiftCardRepository>(GiftCardRepository::class, null, null)

    fun getWalletService() = container.koin.get<BrinoVexRepository>(BrinoVexRepository::class, null, null)

    fun getStoreService() = container.koin.get<KaroFilmsRepository>(KaroFilmsRepository::class, null, null)

    fun getLoyaltyService() = container.koin.get<NewsRepository>(NewsRepository::class, null, null)

    fun getCouponService() = container.koin.get<NotificationRepository>(NotificationRepository::class, null, null)

    val referralService get() = container.koin.get<ParkingRepository>(ParkingRepository::class, null, null)

    fun getSupportService() = container.koin.get<NotificationApi>(NotificationApi::class, null, null)

    fun getSettingsService() = container.koin.get<PlacesRepository>(PlacesRepository::class, null, null)

    fun getHistoryService() = container.koin.get<LanlaDexRepository>(LanlaDexRepository::class, null, null)

    /**
     * Returns ReferralsRepository, whereas referralService returns ParkingRepository.
     */
    fun getLocationService() = container.koin.get<ReferralsRepository>(ReferralsRepository::class, null, null)

    /** A server API of the container, for the app's repositories that call it themselves. */
    fun <T : Any> api(type: KClass<T>): T = container.koin.get(type, null, null)

    fun getMessagingService() = container.koin.get<BmsRegistrationRepository>(BmsRegistrationRepository::class, null, null)

    fun getBannerService() = container.koin.get<ReservationRepository>(ReservationRepository::class, null, null)

    fun getSecurityService() = container.koin.get<SpecialOffersRepository>(SpecialOffersRepository::class, null, null)

    val catalogService get() = container.koin.get<StarsRepository>(StarsRepository::class, null, null)

    val tariffService get() = container.koin.get<SubscriptionRepository>(SubscriptionRepository::class, null, null)

    fun getSyncService() = container.koin.get<UserRepository>(UserRepository::class, null, null)

    /**
     * Метод для инициализации SDK
     * @param appContext контекст приложения
     * @param packageName название пакета
     * @param params конфигурационные данные для работы SDK
     */
    fun initialize(appContext: Context, packageName: String, params: BmsSdkParams) {
        // Each call replaces any earlier scope with a fresh one.
        component = AppCoroutineScope()
        container.start(appContext, packageName)
        // Params are applied only after start, and updateParams repeats just this step without
        // restarting.
        container.configure(params)
    }

    /**
     * Метод для изменения значений конфигурационных данных [BmsSdkParams] после инициализации SDK
     * @param params конфигурационные данные для работы SDK
     */
    fun updateParams(params: BmsSdkParams) {
        // Passes the new params to the container; nothing here checks that initialize ran first.
        container.configure(params)
    }

}
