/*
 * Builds the Koin module through which screens and view models get their use cases, helpers,
 * stores and server APIs. It pulls in AppModules.koinModule, so loading this one module brings
 * both sets of definitions. Each singleOf entry is built from its constructor on first request,
 * with every parameter resolved from the container by type, and that one instance is then shared.
 * SessionStore and the API interfaces are not constructed here but taken from BmsSdk.api.
 */
package app.di

import app.device.CreateMessageForDeveloperUseCase
import app.features.ModuleMenuHelper
import app.feedback2.AccountManager
import app.policy.RedirectPolicy
import app.service.DataCache
import app.service.MailSender
import app.usecase.GalvoVoCheckUseCase
import ui.booking.AmenityUiMapper
import navigation.AppRater
import payment.AvailablePaymentsDelegate
import bankcard.BankCardUc
import app.barcode.BarcodeUc
import booking.usecases.BookingCalendarUseCase
import booking.usecases.BookingCountriesUseCase
import booking.usecases.BookingGuestsUseCase
import booking.usecases.BookingSelectionViewModel
import booking.usecases.BookingVerifyUseCase
import app.usecases.brinovex.BrinoVexBasketUc
import app.usecases.brinovex.BrinoVexUc
import app.usecases.card.CardUc
import bankcard.CardUseCase
import content.ContentLoader
import content.ContentUc
import app.delivery.DeliveryAddressUc
import app.delivery.DeliveryBasketUc
import app.delivery.DeliveryOrderUc
import app.delivery5.DeliverySlotProvider
import app.delivery.DeliveryTimeSlotCalculator
import app.delivery.DeliveryUc
import payment.DraftDataFactory
import giftcard.GiftCardInteractor
import jobs.JobsUc
import storage.MapStateStore
import helpers.MapsHelper
import app.notifications2.NotificationsRemoteMediator
import notifications.NotificationsUc
import app.usecases.card.OperationUc
import app.features.PaymentFeatureConfig
import payment.PaymentUseCase
import app.places2.PlaceSorter
import app.profile.extra.ProfileExtraFieldsUseCase
import pushevents.PushEventsUc
import pushes.PushUc
import app.referrals4.ReferralsUseCase
import app.usecases.card.RegistrationUc
import services.SendGiftCardUseCase
import share.ShareManager
import app.domain.SpecialOffersService
import app.usecases.stars.StarGoodsUc
import app.subscription.basket.SubscriptionBasketUc
import app.subscription.basket.SubscriptionUc
import app.quarifen.SettingsUseCase
import app.api2.AssociationApi
import app.api2.CardApi
import app.api2.GalvoVoApi
import app.api2.ReservationApi
import app.api2.RetailApi
import app.api2.RoomApi
import app.api2.SpecialUnitApi
import app.api2.SubscriptionApi
import app.sdk.BmsSdk
import starbonus.RedirectPolicy as StarsHintPolicy
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.web.DialogHelper
import app.web.PhoneCaller
import web.WebNavigator

/**
 * The use cases, helpers and services that screens and view models inject, with the singles of
 * [AppModules].
 */
object CoreModules {
    fun getModule(): Module = module {
        // Every type that a constructor below asks for must be defined here, in the included
        // module or in another loaded module. If a parameter type has no definition, Koin fails
        // when that entry is first resolved, not when the module is loaded.
        includes(AppModules.koinModule)
        singleOf(::ModuleMenuHelper)
        singleOf(::RedirectPolicy)
        singleOf(::AccountManager)
        singleOf(::DataCache)
        singleOf(::MailSender)
        singleOf(::CreateMessageForDeveloperUseCase)
        singleOf(::GalvoVoCheckUseCase)
        singleOf(::WebNavigator)
        singleOf(::PhoneCaller)
        // Unlike its neighbours this is a factory, so each class that injects DialogHelper gets
        // its own new instance instead of a shared one.
        factoryOf(::DialogHelper)
        singleOf(::AmenityUiMapper)
        singleOf(::AppRater)
        singleOf(::AvailablePaymentsDelegate)
        singleOf(::BankCardUc)
        singleOf(::BarcodeUc)
        singleOf(::BookingCalendarUseCase)
        singleOf(::BookingCountriesUseCase)
        singleOf(::BookingGuestsUseCase)
        // This is registered as a single, so every injection point receives the same
        // BookingSelectionViewModel and shares whatever state it keeps for as long as the
        // container lives.
        singleOf(::BookingSelectionViewModel)
        singleOf(::BookingVerifyUseCase)
        singleOf(::BrinoVexBasketUc)
        singleOf(::BrinoVexUc)
        singleOf(::CardUc)
        singleOf(::CardUseCase)
        singleOf(::ContentLoader)
        singleOf(::ContentUc)
        singleOf(::DeliveryAddressUc)
        singleOf(::DeliveryBasketUc)
        singleOf(::DeliveryOrderUc)
        singleOf(::DeliverySlotProvider)
        singleOf(::DeliveryTimeSlotCalculator)
        singleOf(::DeliveryUc)
        singleOf(::DraftDataFactory)
        singleOf(::GiftCardInteractor)
        singleOf(::JobsUc)
        singleOf(::MapStateStore)
        // As a single, BmsSdk.api is asked for the SessionStore once, on first request, and that
        // instance is returned from then on. The API entries below are factories and ask the SDK
        // again on each lookup.
        single<app.credentials.SessionStore> { BmsSdk.api(app.credentials.SessionStore::class) }
        singleOf(::MapsHelper)
        singleOf(::NotificationsRemoteMediator)
        singleOf(::NotificationsUc)
        singleOf(::OperationUc)
        singleOf(::PaymentFeatureConfig)
        singleOf(::PaymentUseCase)
        singleOf(::PlaceSorter)
        singleOf(::ProfileExtraFieldsUseCase)
        singleOf(::PushEventsUc)
        singleOf(::PushUc)
        singleOf(::ReferralsUseCase)
        singleOf(::RegistrationUc)
        singleOf(::SendGiftCardUseCase)
        singleOf(::ShareManager)
        singleOf(::SpecialOffersService)
        singleOf(::StarGoodsUc)
        singleOf(::SubscriptionBasketUc)
        singleOf(::SubscriptionUc)
        singleOf(::SettingsUseCase)
        // StarsHintPolicy is the import alias of starbonus.RedirectPolicy, a different type from
        // app.policy.RedirectPolicy above, so the two singles do not clash even though both
        // classes share a simple name.
        singleOf(::StarsHintPolicy)
        // The server APIs live in the SDK's container; each lookup asks it again, so a reconfigured address is used.
        factory<AssociationApi> { BmsSdk.api(AssociationApi::class) }
        factory<CardApi> { BmsSdk.api(CardApi::class) }
        factory<GalvoVoApi> { BmsSdk.api(GalvoVoApi::class) }
        factory<ReservationApi> { BmsSdk.api(ReservationApi::class) }
        factory<RetailApi> { BmsSdk.api(RetailApi::class) }
        factory<RoomApi> { BmsSdk.api(RoomApi::class) }
        factory<SpecialUnitApi> { BmsSdk.api(SpecialUnitApi::class) }
        factory<SubscriptionApi> { BmsSdk.api(SubscriptionApi::class) }
    }
}

/**
 * Returns the receiver's appModule as it is, in the same shape as the getModule extensions for
 * DatabaseModules and WorkerModules.
 */
fun AppModule.getAppModule(): Module = appModule
