/*
 * Builds a Koin module of singletons. Types passed to bind or written as single<T> are the lookup
 * types consumers can request. Only the single-without-type-argument entries also resolve as their
 * concrete class.
 */
package app.di

import android.app.Application
import android.content.Context
import app.activity.ActivityCallbacks
import app.analytics.events.AnalyticsTracker
import app.analytics.firebase.FirebaseAnalyticsLogger
import app.callback.StringCallbackSource
import app.callbacks.ResultListener
import app.location.LocationProvider
import app.location2.LocationUpdater
import app.push.PushTokenProvider
import app.sms.SmsConsentReceiver
import org.koin.dsl.bind
import org.koin.dsl.module
import referral.ReferralInstaller

object AppModule2 {

    /**
     * applicationContext is captured by the closure and used only for ReferralInstaller. The other
     * entries call get<Application>(), so an Application definition must exist elsewhere in the
     * same Koin setup.
     */
    fun createModule(applicationContext: Context) = module {

        single { FirebaseAnalyticsLogger(get<Application>()) } bind AnalyticsTracker::class

        single<StringCallbackSource> { ReferralInstaller(applicationContext) }
        single<ActivityCallbacks> { SmsConsentReceiver() }

        single { LocationUpdater() } bind LocationProvider::class

        single { PushTokenProvider(get<Application>()) } bind ResultListener::class
    }

}
