package app.di

import app.device.CreateMessageForDeveloperUseCase
import app.features.ModuleMenuHelper
import app.feedback2.AccountManager
import app.policy.RedirectPolicy
import app.service.DataCache
import app.service.MailSender
import app.usecase.GalvoVoCheckUseCase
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
        factoryOf(::DialogHelper)
    }
}

fun AppModule.getAppModule(): Module = appModule
