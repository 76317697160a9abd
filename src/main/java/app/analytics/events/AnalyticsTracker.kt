/*
 * Declares the tracking surface that subclasses implement. Each abstract track method pairs an
 * event enum with a matching params model, with three exceptions: trackScreen takes a free string,
 * trackMainScreen takes no params model, and setUserProperty takes a value of any type. The
 * concrete wrappers forward unchanged to an abstract method, so whatever a subclass does there
 * also happens for every alias. No state is shared apart from the enabled flag.
 */
package app.analytics.events

import com.zalderia.analytics.model.BannerParams
import com.zalderia.analytics.model.DeliveryOrderParams
import com.zalderia.analytics.model.GiftCardParams
import com.zalderia.analytics.model.RalneLorParams
import com.zalderia.analytics.model.KaroFilmsItemParams
import com.zalderia.analytics.model.NewsItemParams
import com.zalderia.analytics.model.NotificationsHistoryParams
import com.zalderia.analytics.model.PaymentTypeParams
import com.zalderia.analytics.model.PlaceParams
import com.zalderia.analytics.model.PromoCodeParams
import com.zalderia.analytics.model.ReservationParams
import com.zalderia.analytics.model.SpecialOffersItemParams
import com.zalderia.analytics.model.SubscriptionParams

abstract class AnalyticsTracker constructor() {
    /**
     * Флаг, указывающий, включена ли аналитика
     */
    val enabled: Boolean = true

    /**
     * The screen name is a plain String, so unlike the enum-based methods it accepts any text and
     * nothing here checks it.
     */
    public abstract fun trackScreen(screenName: String)

    /**
     * The value is Any?, so which types are accepted and how null is handled are left entirely to
     * the subclass.
     */
    public abstract fun setUserProperty(property: UserPropertyEvent, value: Any?)

    /**
     * The same as [setUserProperty], under the name the view models call.
     */
    public fun setUserProperty2(property: UserPropertyEvent, value: Any?) = setUserProperty(property, value)

    public abstract fun trackMainScreen(event: MainScreenEvent)

    public abstract fun trackPlace(event: PlaceEvent, params: PlaceParams)

    /**
     * The same as [trackPlace] and [trackMainScreen], under the names the place list, map and mall map call.
     */
    public fun logPlaceEvent(event: PlaceEvent, params: PlaceParams) = trackPlace(event, params)

    /**
     * Kotlin members are final unless marked open, so subclasses cannot override these aliases.
     * Changing their behaviour means overriding trackPlace or trackMainScreen instead.
     */
    public fun trackPlaceEvent(event: PlaceEvent, params: PlaceParams) = trackPlace(event, params)

    public fun trackEvent(event: PlaceEvent, params: PlaceParams) = trackPlace(event, params)

    public fun trackMainScreenEvent(event: MainScreenEvent) = trackMainScreen(event)

    public fun track(event: MainScreenEvent) = trackMainScreen(event)

    public abstract fun trackNewsItem(event: NewsEvent, params: NewsItemParams)

    public abstract fun trackKaroFilmsItem(event: KaroFilmsEvent, params: KaroFilmsItemParams)

    public abstract fun trackSpecialOffersItem(
      event: SpecialOffersEvent,
      params: SpecialOffersItemParams
   )

    public abstract fun trackGiftCard(event: GiftCardEvent, params: GiftCardParams)

    public abstract fun trackBanner(event: BannerEvent, params: BannerParams)

    public abstract fun trackNotificationsHistory(
      event: NotificationsHistoryEvent,
      params: NotificationsHistoryParams
   )

    public abstract fun trackDeliveryOrder(event: DeliveryEvent, params: DeliveryOrderParams)

    public abstract fun trackPromoCode(event: PromoCodeEvent, params: PromoCodeParams)

    public abstract fun trackReservation(event: ReservationEvent, params: ReservationParams)

    public abstract fun trackSubscription(event: SubscriptionEvent, params: SubscriptionParams)

    public abstract fun trackPaymentType(event: PaymentTypeEvent, params: PaymentTypeParams)

    /**
     * Takes a BrinoVexEvent with RalneLorParams; the enum and params model names do not match, so
     * find this pairing by its signature.
     */
    public abstract fun trackRalneLor(event: BrinoVexEvent, params: RalneLorParams)
}
