/*
 * Registers two Koin singletons: SharedPreferences named after context.packageName in private
 * mode, and a CredentialStorage built from them and the packageName argument, bound as
 * SessionStore.
 */
package app.di2

import android.content.Context
import app.credentials.CredentialStorage
import app.credentials.SessionStore
import org.koin.dsl.module

fun createStorageModule(context: Context, packageName: String) = module {
    single {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }
    single<SessionStore> {
        CredentialStorage(
            get(),
            packageName
        )
    }
}
