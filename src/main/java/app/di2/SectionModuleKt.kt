/*
 * Builds a Koin module that registers one singleton API client for each of eleven section types,
 * each under a qualifier named after its section. Every definition asks the shared
 * ApiClientFactory instance to create a client from the captured Context, a SessionStore resolved
 * from the container, and its own section constant. Because these are `single` definitions, each
 * client is created on its first lookup and then reused. A SessionStore must be registered in some
 * loaded module, or that first lookup fails. Callers must ask with the matching named qualifier to
 * get a given section's client.
 */
package app.di2

import android.content.Context
import app.credentials.SessionStore
import app.network2.ApiClientFactory
import app.network2.SectionType
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The context is captured by every definition below and is held by each client it helps create for
 * as long as that client lives.
 */
fun sectionModule(context: Context) = module {

    // Each block differs only in its qualifier and the section passed to createClient, so a new
    // section needs both set to the same constant.
    single(qualifier = named(SectionType.EMPTY)) {
        ApiClientFactory.instance.createClient(
            context,
            get<SessionStore>(),
            SectionType.EMPTY
        )
    }

    single(qualifier = named(SectionType.COMMON)) {
        ApiClientFactory.instance.createClient(
            context,
            get<SessionStore>(),
            SectionType.COMMON
        )
    }
    single(qualifier = named(SectionType.PLACES)) {
        ApiClientFactory.instance.createClient(
            context,
            get<SessionStore>(),
            SectionType.PLACES
        )
    }

    single(qualifier = named(SectionType.DELIVERY)) {
        ApiClientFactory.instance.createClient(
            context,
            get<SessionStore>(),
            SectionType.DELIVERY
        )
    }

    single(qualifier = named(SectionType.SHOWCASE)) {
        ApiClientFactory.instance.createClient(
            context,
            get<SessionStore>(),
            SectionType.SHOWCASE
        )
    }

    single(qualifier = named(SectionType.GUEST)) {
        ApiClientFactory.instance.createClient(
            context,
            get<SessionStore>(),
            SectionType.GUEST
        )
    }

    single(qualifier = named(SectionType.AUTH)) {
        ApiClientFactory.instance.createClient(
            context,
            get<SessionStore>(),
            SectionType.AUTH
        )
    }

    single(qualifier = named(SectionType.RESERVATION)) {
        ApiClientFactory.instance.createClient(
            context,
            get<SessionStore>(),
            SectionType.RESERVATION
        )
    }

    single(qualifier = named(SectionType.PAYMENT)) {
        ApiClientFactory.instance.createClient(
            context,
            get<SessionStore>(),
            SectionType.PAYMENT
        )
    }

    single(qualifier = named(SectionType.HOT_OFFERS)) {
        ApiClientFactory.instance.createClient(
            context,
            get<SessionStore>(),
            SectionType.HOT_OFFERS
        )
    }

    single(qualifier = named(SectionType.SUBSCRIPTION)) {
        ApiClientFactory.instance.createClient(
            context,
            get<SessionStore>(),
            SectionType.SUBSCRIPTION
        )
    }

}
