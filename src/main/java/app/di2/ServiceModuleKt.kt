/*
 * Registers one NetworkConnectivityChecker singleton built from the supplied Context, created on
 * first lookup.
 */
package app.di2

import android.content.Context
import app.network.NetworkConnectivityChecker
import org.koin.dsl.module

fun serviceModule(context: Context) = module {

    single {
        NetworkConnectivityChecker(context)
    }

}
