/*
 * Forwards the app's analytics events to Firebase Analytics. Each tracker override writes a debug
 * log line with the event and its params. It then logs one Firebase event named by eventName,
 * copying params fields into parameters under fixed keys. Nullable fields are added only when set,
 * so an unset value leaves its key out of the event. Numeric ids and counts are widened to Long,
 * and booleans become text or 0/1, because the event builder's param accepts only String, Long,
 * Double and Bundle values.
 */
package app.analytics.firebase

import android.app.Application
import android.util.Log
import app.analytics.events.AnalyticsTracker
import app.analytics.events.BannerEvent
import app.analytics.events.DeliveryEvent
import app.analytics.events.GiftCardEvent
import app.analytics.events.BrinoVexEvent
import app.analytics.events.KaroFilmsEvent
import app.analytics.events.MainScreenEvent
import app.analytics.events.NewsEvent
import app.analytics.events.NotificationsHistoryEvent
import app.analytics.events.PaymentTypeEvent
import app.analytics.events.PlaceEvent
import app.analytics.events.PromoCodeEvent
import app.analytics.events.ReservationEvent
import app.analytics.events.SpecialOffersEvent
import app.analytics.events.SubscriptionEvent
import app.analytics.events.UserPropertyEvent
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
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

/**
 * The Application is used only to hand it to FirebaseApp during construction; it is not kept as a
 * field.
 */
class FirebaseAnalyticsLogger(application: Application) : AnalyticsTracker() {
    init {
        // FirebaseApp is set up only when enabled holds. The track methods below call
        // Firebase.analytics without checking it again.
        if (enabled) {
            FirebaseApp.initializeApp(application)
        }
    }

    override fun trackScreen(screenClass: String) {
        Log.d("FirebaseAnalytics", "event: screen_view, data: $screenClass")
        Firebase.analytics.logEvent("screen_view") {
            param("screen_class", screenClass)
        }
    }

    override fun setUserProperty(prop: UserPropertyEvent, value: Any?) {
        Log.d("FirebaseAnalytics", "prop: $prop, data: $value")
        // A null value is passed on as null, so the property is cleared.
        Firebase.analytics.setUserProperty(prop.eventName, value?.toString())
    }

    override fun trackBanner(event: BannerEvent, params: BannerParams) {
        Log.d("FirebaseAnalytics", "event: $event, data: $params")
        Firebase.analytics.logEvent(event.eventName) {
            // position is converted to Int and then to Long, the whole-number type that param
            // accepts; the same two-step conversion is used for several count and id fields below.
            params.position?.also { v -> param("bms_banner_position", v.toInt().toLong()) }
        }
    }

    override fun trackDeliveryOrder(event: DeliveryEvent, params: DeliveryOrderParams) {
        Log.d("FirebaseAnalytics", "event: $event, data: $params")
        Firebase.analytics.logEvent(event.eventName) {
            // also serves only to name params as it inside the block, and its return value is
            // ignored; each inner also adds a parameter just when that field is non-null.
            params.also {
                it.deliveryType?.also { v -> param("dlv_type", v) }
                it.cutleryCount?.also { v -> param("dlv_cutlery_count", v.toInt().toLong()) }
                it.addressesCount?.also { v -> param("dlv_addresses_count", v.toInt().toLong()) }
                it.tableNumber?.also { v -> param("dlv_table_number", v) }
                it.dateAndTime?.also { v -> param("dlv_date_and_time", v) }
                // isFast is sent as the text of its toString, e.g. "true", whereas
                // is_user_authorized further down is sent as 1 or 0.
                it.isFast?.also { v -> param("dlv_is_fast", v.toString()) }
            }
        }
    }

    override fun trackGiftCard(event: GiftCardEvent, params: GiftCardParams) {
        Log.d("FirebaseAnalytics", "event: $event, data: $params")
        Firebase.analytics.logEvent(event.eventName) {
            params.also {
                // Both gift card fields are passed without conversion, so their declared types
                // decide which param overload is used.
                it.amount?.also { v -> param("bms_gift_card_amount", v) }
                it.imageUrl?.also { v -> param("bms_gift_card_image_url", v) }
            }
        }
    }

    /**
     * Unlike most trackers here, no field is null-checked: all five hot_offer keys are set on
     * every call, and the id and retail point id are widened to Long.
     */
    override fun trackRalneLor(event: BrinoVexEvent, params: RalneLorParams) {
        Log.d("FirebaseAnalytics", "event: $event, data: $params")
        Firebase.analytics.logEvent(event.eventName) {
            params.also {
                param("hot_offer_id", it.id.toLong())
                param("hot_offer_title", it.title)
                param("hot_offer_actual_price", it.actualPrice)
                param("hot_offer_retail_point_id", it.retailPointId.toLong())
                param("hot_offer_retail_point_name", it.retailPointName)
            }
        }
    }

    override fun trackKaroFilmsItem(event: KaroFilmsEvent, params: KaroFilmsItemParams) {
        Log.d("FirebaseAnalytics", "event: $event, data: $params")
        Firebase.analytics.logEvent(event.eventName) {
            params.also {
                // The id goes straight to Long without the Int step used for the banner position.
                it.id?.also { v -> param("karo_films_item_id", v.toLong()) }
                it.name?.also { v -> param("karo_films_item_name", v) }
            }
        }
    }

    override fun trackNewsItem(event: NewsEvent, params: NewsItemParams) {
        Log.d("FirebaseAnalytics", "event: $event, data: $params")
        Firebase.analytics.logEvent(event.eventName) {
            params.also {
                // networkId takes the Int step before Long, like the banner position.
                it.networkId?.also { v -> param("news_item_network_id", v.toInt().toLong()) }
                it.title?.also { v -> param("news_item_title", v) }
            }
        }
    }

    override fun trackMainScreen(event: MainScreenEvent) {
        Log.d("FirebaseAnalytics", "event: $event, data: none")
        // The empty block sends the event with its name only and no parameters.
        Firebase.analytics.logEvent(event.eventName) { }
    }

    override fun trackNotificationsHistory(
        event: NotificationsHistoryEvent,
        params: NotificationsHistoryParams
    ) {
        Log.d("FirebaseAnalytics", "event: $event, data: $params")
        Firebase.analytics.logEvent(event.eventName) {
            params.also {
                // The Boolean is encoded as a number: true gives 1L and false gives 0L.
                it.isUserAuthorized?.also { v -> param("is_user_authorized", if (v) 1L else 0L) }
                it.unreadNotificationsCount?.also { v -> param("unread_notifications_count", v.toInt().toLong()) }
            }
        }
    }

    override fun trackPaymentType(event: PaymentTypeEvent, params: PaymentTypeParams) {
        Log.d("FirebaseAnalytics", "event: $event, data: $params")
        Firebase.analytics.logEvent(event.eventName) {
            // paymentType is added without a null check, so the payment_type key is present on
            // every call.
            param("payment_type", params.paymentType)
        }
    }

    override fun trackPlace(event: PlaceEvent, params: PlaceParams) {
        Log.d("FirebaseAnalytics", "event: $event, data: $params")
        Firebase.analytics.logEvent(event.eventName) {
            params.also {
                // place_id, place_title and place_address are the same keys trackReservation
                // writes, so both events report the place under matching names.
                it.id?.also { v -> param("place_id", v.toInt().toLong()) }
                it.title?.also { v -> param("place_title", v) }
                it.address?.also { v -> param("place_address", v) }
            }
        }
    }

    override fun trackPromoCode(event: PromoCodeEvent, params: PromoCodeParams) {
        Log.d("FirebaseAnalytics", "event: $event, data: $params")
        Firebase.analytics.logEvent(event.eventName) {
            // promoCode is added unconditionally, like payment_type above.
            param("promo_code", params.promoCode)
        }
    }

    override fun trackReservation(event: ReservationEvent, params: ReservationParams) {
        Log.d("FirebaseAnalytics", "event: $event, data: $params")
        Firebase.analytics.logEvent(event.eventName) {
            params.also {
                it.placeId?.also { v -> param("place_id", v.toInt().toLong()) }
                it.placeTitle?.also { v -> param("place_title", v) }
                it.placeAddress?.also { v -> param("place_address", v) }
                // The user's first name and phone number are added as event parameters whenever
                // they are set.
                it.userFirstName?.also { v -> param("user_first_name", v) }
                it.userPhoneNumber?.also { v -> param("user_phone_number", v) }
                it.date?.also { v -> param("date", v) }
                it.time?.also { v -> param("time", v) }
                it.numberOfPersons?.also { v -> param("number_of_persons", v.toInt().toLong()) }
            }
        }
    }

    override fun trackSpecialOffersItem(
        event: SpecialOffersEvent,
        params: SpecialOffersItemParams
    ) {
        Log.d("FirebaseAnalytics", "event: $event, data: $params")
        Firebase.analytics.logEvent(event.eventName) {
            params.also {
                // The special offer id is widened straight to Long, with no Int step.
                it.id?.also { v -> param("special_offers_id", v.toLong()) }
                it.title?.also { v -> param("special_offers_title", v) }
                it.description?.also { v -> param("special_offers_description", v) }
            }
        }
    }

    override fun trackSubscription(event: SubscriptionEvent, params: SubscriptionParams) {
        Log.d("FirebaseAnalytics", "event: $event, data: $params")
        Firebase.analytics.logEvent(event.eventName) {
            params.also {
                // All three subscription fields are widened straight to Long, and each is added
                // only when non-null.
                it.id?.also { v -> param("sub_id", v.toLong()) }
                it.duration?.also { v -> param("sub_duration", v.toLong()) }
                it.percent?.also { v -> param("sub_percent", v.toLong()) }
            }
        }
    }
}
